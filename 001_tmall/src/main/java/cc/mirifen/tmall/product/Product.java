/*
 * Sends each string as one UTF-8 message on topic tmall_order with tag fullinfo, the pair the
 * test's consumer subscribes to.
 */
package cc.mirifen.tmall.product;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;

import java.nio.charset.StandardCharsets;

public class Product {
    private static final String TOPIC = "tmall_order";
    private static final String TAG = "fullinfo";

    //从池中取发送者发送订单，shutdown 把发送者放回池中
    public static void product(String body) {
        Producer producer = (Producer) ProducerPoll.getProducer();
        try {
            producer.send(new Message(TOPIC, TAG, body.getBytes(StandardCharsets.UTF_8)));
        } finally {
            // Inside finally, so a failed send or a null body still gives the producer back.
            producer.shutdown();
        }
    }
}
