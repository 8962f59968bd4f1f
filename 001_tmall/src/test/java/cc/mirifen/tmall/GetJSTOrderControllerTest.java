/*
 * Runs the service on a random port against a local broker and TOP server. It checks both the JSON
 * reply of /tmall/getJSTOrder and which trade tids reach the tmall_order topic. One class-wide
 * consumer adds every fullinfo message to RECEIVED. Each test records the time before posting,
 * then calls tidsSince. That keeps only messages born at or after that time and reads the tid from
 * each trade_fullinfo_get_response body. RECEIVED is only ever added to, so this timestamp alone
 * separates one test's orders from another's.
 */
package cc.mirifen.tmall;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.tmall.bean.JobTmall;
import cc.mirifen.tmall.product.Product;

import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.Consumer;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.PropertyKeyConst;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.junit4.SpringRunner;

import static org.junit.Assert.assertEquals;

/**
 * 需要 stubs/start.sh 启动的 RocketMQ 与 TOP 替身（会话 test-session，数据 stubs/trades.tsv）。
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "eureka.client.enabled=false")
public class GetJSTOrderControllerTest {

    /**
     * Default TOP endpoint for the two-argument post; the three-argument form lets a test aim at
     * an unreachable port.
     */
    private static final String SERVER_URL = "http://127.0.0.1:18081/router/rest";
    /**
     * Copy-on-write because the consumer thread adds while test threads iterate in received();
     * each loop walks a snapshot and cannot hit a ConcurrentModificationException.
     */
    private static final List<Message> RECEIVED = new CopyOnWriteArrayList<>();
    private static Consumer consumer;

    @Autowired
    private TestRestTemplate rest;

    @BeforeClass
    public static void subscribe() {
        // 先发一条，让 broker 建好 topic
        Product.product("topic");
        Properties properties = new Properties();
        properties.put(PropertyKeyConst.GROUP_ID, "GID_tmall_test");
        properties.put(PropertyKeyConst.AccessKey, "test");
        properties.put(PropertyKeyConst.SecretKey, "test");
        properties.put(PropertyKeyConst.NAMESRV_ADDR, "127.0.0.1:9876");
        consumer = ONSFactory.createConsumer(properties);
        // Every message is committed, so the broker does not redeliver it. The warm-up "topic"
        // message is stored too, but received() drops it because its body lacks
        // trade_fullinfo_get_response.
        consumer.subscribe("tmall_order", "fullinfo", (message, context) -> {
            RECEIVED.add(message);
            return Action.CommitMessage;
        });
        consumer.start();
    }

    @AfterClass
    public static void unsubscribe() {
        consumer.shutdown();
    }

    private BaseJsonVo post(String sessionKey, String fields) {
        return post(SERVER_URL, sessionKey, fields);
    }

    private BaseJsonVo post(String serverUrl, String sessionKey, String fields) {
        JobTmall job = new JobTmall();
        job.setServerUrl(serverUrl);
        job.setAppKey("12345678");
        job.setAppSecret("secret");
        job.setSessionKey(sessionKey);
        job.setFields(fields);
        // The relative path resolves against the random port, and the JSON reply is mapped back to
        // BaseJsonVo.
        return rest.postForObject("/tmall/getJSTOrder", job, BaseJsonVo.class);
    }

    // since 之后发到 topic 的订单 tid；等到有 count 条，再多等几秒收下多余的
    private static List<Long> tidsSince(long since, int count) throws InterruptedException {
        // Polls once a second for at most 90 s until count tids appear, then sleeps 5 s more so
        // any surplus order also arrives and fails the equality check. Example: 3 tids seen after
        // 4 s returns after about 9 s.
        for (int wait = 0; wait < 90 && received(since).size() < count; wait++) {
            Thread.sleep(1000);
        }
        Thread.sleep(5000);
        return received(since);
    }

    private static List<Long> received(long since) {
        List<Long> tids = new ArrayList<>();
        for (Message message : RECEIVED) {
            String body = new String(message.getBody(), StandardCharsets.UTF_8);
            if (message.getBornTimestamp() >= since && body.contains("trade_fullinfo_get_response")) {
                tids.add(JSON.parseObject(body).getJSONObject("trade_fullinfo_get_response")
                        .getJSONObject("trade").getLong("tid"));
            }
        }
        // Sorted so the assertions ignore delivery order; duplicates are kept, so an order
        // published twice still fails the comparison.
        Collections.sort(tids);
        return tids;
    }

    @Test
    public void refusesJobWithoutSessionKey() {
        // appKey and appSecret are always set by post, so only the missing session can cause this
        // refusal.
        BaseJsonVo res = post(null, "{\"tid\":1001}");
        assertEquals(0, res.getStatus());
        assertEquals("必要参数不足请检查token,key,secret", res.getMessage());
    }

    @Test
    public void publishesOneOrderByTid() throws InterruptedException {
        long since = System.currentTimeMillis();
        assertEquals(200, post("test-session", "{\"tid\":1001}").getStatus());
        assertEquals(Arrays.asList(1001L), tidsSince(since, 1));

        // A session the TOP server rejects comes back as status 0 carrying the server's own error
        // text.
        BaseJsonVo res = post("wrong-session", "{\"tid\":1001}");
        assertEquals(0, res.getStatus());
        assertEquals("Invalid session", res.getMessage());
    }

    /**
     * The 120 s limit covers all three tidsSince waits, each of which costs at least 5 s of extra
     * sleep.
     */
    @Test(timeout = 120000)
    public void publishesOpenOrdersOfLastMonth() throws InterruptedException {
        // alice 的三单；不含已完成的 1004、一个多月前的 1005 和 bob 的订单
        long since = System.currentTimeMillis();
        assertEquals(200, post("test-session", "{\"buyer_nick\":\"alice\"}").getStatus());
        assertEquals(Arrays.asList(1001L, 1002L, 1003L), tidsSince(since, 3));

        since = System.currentTimeMillis();
        // An empty fields string applies no buyer filter: alice's 1001 to 1003 plus bob's 1006 and
        // 1007.
        assertEquals(200, post("test-session", "").getStatus());
        assertEquals(Arrays.asList(1001L, 1002L, 1003L, 1006L, 1007L), tidsSince(since, 5));

        // bob 没有 SELLER_CONSIGNED_PART 的订单，这一状态的回答里没有 trades
        since = System.currentTimeMillis();
        assertEquals(200, post("test-session", "{\"buyer_nick\":\"bob\"}").getStatus());
        assertEquals(Arrays.asList(1006L, 1007L), tidsSince(since, 2));

        BaseJsonVo res = post("wrong-session", "");
        assertEquals(0, res.getStatus());
        assertEquals("Invalid session", res.getMessage());

        // 连不上 TOP 时返回错误，不一直重试
        assertEquals(0, post("http://127.0.0.1:1/router/rest", "test-session", "").getStatus());
    }

    /**
     * There is no assertion; a producer that is not returned shows up only as the 60 s timeout.
     */
    @Test(timeout = 60000)
    public void producersReturnToPool() {
        // 池中只有 100 个发送者，shutdown 不放回时第 101 次就会一直等
        for (int i = 0; i < 150; i++) {
            Product.product("pool " + i);
        }
    }
}
