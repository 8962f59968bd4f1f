/*
 * Keeps a set of started message-queue producers in a blocking queue and lends them out through
 * dynamic proxies. The pool is filled once, in the static block, when the class loads. getProducer
 * takes a producer out. Calling shutdown on the returned proxy puts that producer back in the pool
 * instead of stopping it, so callers must call shutdown to release their producer.
 */
package cc.mirifen.tmall.product;

import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.Producer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;

public class ProducerPoll {
    // AccessKey 阿里云身份验证，在阿里云服务器管理控制台创建
    private static final String AccessKey = "YOUR_ACCESS_KEY";
    // SecretKey 阿里云身份验证，在阿里云服务器管理控制台创建
    private static final String SecretKey = "YOUR_SECRET_KEY";
    // 设置接入点，控制台获取
    private static final String NAMESRV_ADDR = "http://onsaddr.mq-internet-access.mq-internet.aliyuncs.com:80";

    //发送者池
    private static ArrayBlockingQueue<Producer> producerPool = new ArrayBlockingQueue<>(200);

    //初始化
    static {
        try {
            Properties properties = new Properties();
            properties.put("AccessKey",AccessKey);
            properties.put("SecretKey",SecretKey);
            properties.setProperty("SendMsgTimeoutMillis","3000");
            // The NAMESRV_ADDR environment variable, when set, overrides the built-in name server
            // address.
            properties.put("NAMESRV_ADDR",System.getenv("NAMESRV_ADDR") != null ? System.getenv("NAMESRV_ADDR") : NAMESRV_ADDR);

            // Fills 100 of the queue's 200 slots, so put never blocks here.
            int producerPoolInitSize = 100;
            for (int i=0;i<producerPoolInitSize;i++){
                Producer producer = ONSFactory.createProducer(properties);
                producer.start();
                producerPool.put(producer);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //从池子中获取发送者并返回代理，调用shutdown时把发送者放回池中
    public static synchronized Object getProducer(){
        try {
            // take blocks while the pool is empty. Because the method is synchronized, other
            // callers wait behind it until some proxy's shutdown returns a producer.
            Producer producer = producerPool.take();
            // The proxy implements every interface of the producer's class, so callers cast the
            // returned Object to Producer.
            return Proxy.newProxyInstance(ProducerPoll.class.getClassLoader(), producer.getClass().getInterfaces(),new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Every call except shutdown is forwarded to the pooled producer with its
                    // original arguments.
                    if (!method.getName().equals("shutdown")) {
                        return method.invoke(producer,args);
                    } else {
                        producerPool.put(producer);

                        return null;
                    }
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only when take is interrupted.
        return null;
    }


}
