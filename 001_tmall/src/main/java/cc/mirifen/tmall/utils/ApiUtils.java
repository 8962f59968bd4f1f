/*
 * Calls the Taobao open API for a job and passes the results on. getFullinfo fetches one trade by
 * tid and hands its raw JSON body to Product. getSold walks three order statuses in turn. For each
 * status, getTidBystatus pages through trades created in the last month and collects their tids,
 * and startWork splits those tids into chunks of at most 500 and submits each chunk as a
 * WorkRunnable to WorkThreadPoll. Failures are reported as status 0 plus a message on the returned
 * BaseJsonVo.
 */
package cc.mirifen.tmall.utils;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.tmall.bean.Fields;
import cc.mirifen.tmall.bean.JobTmall;
import cc.mirifen.tmall.product.Product;
import cc.mirifen.tmall.work.WorkRunnable;
import cc.mirifen.tmall.work.WorkThreadPoll;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.internal.util.StringUtils;
import com.taobao.api.request.TradeFullinfoGetRequest;
import com.taobao.api.request.TradesSoldGetRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;
import com.taobao.api.response.TradesSoldGetResponse;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @用于调用方法
 */
public class ApiUtils {


    /**
     * Order statuses that getSold searches, in this order.
     */
    private static final String STATUS_1 = "SELLER_CONSIGNED_PART";
    private static final String STATUS_2 = "WAIT_SELLER_SEND_GOODS";
    private static final String STATUS_3 = "WAIT_BUYER_CONFIRM_GOODS";
    /**
     * Field list sent with the single-trade request as one comma-separated string.
     */
    private final static String FIELDS = "order_id,price,has_post_fee,adjust_fee,received_payment,tid,buyer_nick,receiver_name,receiver_mobile," +
            "zip_code,receiver_address,created_time,pay_time,collect_time,pickup_date,arrival_date,status,type,shop_id," +
            "platform,warehouse,customer_id,customer_name,discount_info,payment " +
            ",total_fee,wx_pay,total_over,yecz_pay,yezs_pay,yelpk_pay,credit_card_fee,lwdhj_pay,xj_pay_amount,wx_refund_amount," +
            "zfb_refund_amount,yue_refund_amount,discount_fee," +
            "  receivable_fee        " +
            ",  post_fee," +
            "  logistics_company     " +
            ",  invoice_no," +
            "  consign_time," +
            "  sign_time " +
            ",  suit_num," +
            "  single_num," +
            "  single_total_num      " +
            ",  gift_num," +
            "  buyer_message         " +
            ",  seller_flag " +
            ",  customer_service_memo " +
            ",  logistics_memo        " +
            ",  warehousing_memo      " +
            ",  other_num " +
            ",  province," +
            "  city    " +
            ",  area    " +
            ",  create_name ," +
            "  split_flag," +
            "  split_before_orderId  " +
            ",  Consign_id," +
            "  num     " +
            ",  trade_from" +
            ",orders" +
            ",receiver_state" +
            ",receiver_city" +
            ",receiver_district" +
            ",item_meal_name";
    /**
     * Maximum number of tids handed to one WorkRunnable.
     */
    private final static int BASESIZE = 500;
    private static Logger logger = LoggerFactory.getLogger(ApiUtils.class.getName());

    //根据单号获取订单详情
    public static BaseJsonVo getFullinfo(JobTmall jobTmall) {
        BaseJsonVo msg = new BaseJsonVo();

        // Starts as success (200); every error path below overwrites it with 0 and a message.
        msg.setStatus(200);
        try {
            TaobaoClient client = new DefaultTaobaoClient(jobTmall.getServerUrl(), jobTmall.getAppKey(), jobTmall.getAppSecret());
            TradeFullinfoGetRequest req = new TradeFullinfoGetRequest();
            req.setFields(FIELDS);
            //解析过程
            Fields fields = new Gson().fromJson(jobTmall.getFields(), Fields.class);
            req.setTid(fields.getTid());
            long startTime = System.currentTimeMillis();
            TradeFullinfoGetResponse rsp = client.execute(req, jobTmall.getSessionKey());
            String errorCode = rsp.getErrorCode();
            // An error code in the response does not throw. It becomes status 0 with the
            // platform's message, and nothing is produced.
            if (errorCode != null && !errorCode.equals("")) {
                msg.setStatus(0);
                msg.setMessage(rsp.getMsg());
            } else {
                // Only a successful response's raw JSON body is passed on to Product.
                Product.product(rsp.getBody());
            }
            long endTime = System.currentTimeMillis();
            logger.info("耗时统计： -> 耗时" + (endTime - startTime) + "ms");
        } catch (ApiException e) {
            msg.setMessage(e.getErrMsg());
            msg.setStatus(0);
        } catch (Exception e) {
            msg.setStatus(0);
            msg.setMessage(e.getMessage());
        }
        return msg;
    }

    //检索已售出的交易
    public static BaseJsonVo getSold(JobTmall jobTmall) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        BaseJsonVo msg = new BaseJsonVo();
        msg.setStatus(200);

        long startTime = System.currentTimeMillis();
        // Each startWork returns a fresh result. The first one with status 0 stops the sequence,
        // so the later statuses are not searched; when all succeed, the last result (status 200)
        // is returned.
        msg = startWork(jobTmall, STATUS_1);
        if (msg.getStatus() == 0) {
            return msg;
        }
        msg = startWork(jobTmall, STATUS_2);
        if (msg.getStatus() == 0) {
            return msg;
        }
        msg = startWork(jobTmall, STATUS_3);
        if (msg.getStatus() == 0) {
            return msg;
        }
        long endTime = System.currentTimeMillis();
        logger.info("耗时统计： -> 耗时" + (endTime - startTime) + "ms");
        return msg;
    }

    /**
     * Adds every tid from a trades.sold.get response body to tids. The body nests
     * trades_sold_get_response, then trades, then a trade array whose elements each carry a tid.
     */
    private static void getTids(String res, List tids) {
        JSONObject jsonResponse = JSON.parseObject(res);
        String response = jsonResponse.getString("trades_sold_get_response");
        JSONObject jsonTrades = JSON.parseObject(response);
        String trades = jsonTrades.getString("trades");
        //没有订单时返回中没有 trades
        if (trades == null) {
            return;
        }
        JSONObject jsonTrade = JSON.parseObject(trades);
        String trade = jsonTrade.getString("trade");
        List jsonTids = JSON.parseArray(trade);
        jsonTids.stream().forEach(e -> build(e.toString(), tids));

    }

    /**
     * Parses one trade element and appends its tid, unboxed to a long.
     */
    private static void build(String ele, List tids) {
        JSONObject jsonTid = JSON.parseObject(ele);
        long tid = jsonTid.getLong("tid");
        tids.add(tid);
    }

    /**
     * Sets the creation window from one calendar month before now to now. Both ends are formatted
     * as yyyy-MM-dd HH:mm:ss and parsed back, which drops milliseconds.
     */
    private static void setTime(TradesSoldGetRequest req) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        String startDate = format.format(c.getTime());
        String endDate = format.format(new Date());
        req.setStartCreated(StringUtils.parseDateTime(startDate));
        req.setEndCreated(StringUtils.parseDateTime(endDate));
    }

    /**
     * Collects the tids of all trades with the given status for this job and requests only the tid
     * field. Failures are reported through msg, which the caller owns and checks afterwards.
     */
    private static List getTidBystatus(String status, JobTmall jobTmall, BaseJsonVo msg) {
        //返回所需获得订单的tid
        ArrayList tids = new ArrayList();

        TaobaoClient client = new DefaultTaobaoClient(jobTmall.getServerUrl(), jobTmall.getAppKey(), jobTmall.getAppSecret());
        TradesSoldGetRequest req = new TradesSoldGetRequest();
        req.setStatus(status);
        req.setFields("tid");
        setTime(req);
        //添加所需要的参数
        String fields = jobTmall.getFields();
        // Copies non-null values from the job's fields JSON onto the request through matching
        // setters. This runs after status, fields and the time window are set, so any value it
        // sets wins. Reflection errors are only printed, and the search goes on.
        if (fields != null && !fields.equals("")) {
            try {
                AddFields.addFields(req, new Gson().fromJson(jobTmall.getFields(), Fields.class));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Requests pages of 100 starting at page 1. With use_has_next set, each response carries a
        // has_next flag, and that flag ends the loop.
        long pageNO = 1;
        req.setPageNo(pageNO);
        req.setPageSize(100L);
        req.setUseHasNext(true);
        boolean flag = true;
        while (flag) {
            TradesSoldGetResponse rsp = null;
            try {
                rsp = client.execute(req, jobTmall.getSessionKey());
                String errorCode = rsp.getErrorCode();
                // An error response stops paging, but tids already collected from earlier pages
                // are still returned.
                if (errorCode != null && !errorCode.equals("")) {
                    msg.setMessage(rsp.getMsg());
                    msg.setStatus(0);
                    flag = false;
                } else {
                    JSONObject jsonResponse = JSON.parseObject(rsp.getBody());
                    String response = jsonResponse.getString("trades_sold_get_response");
                    JSONObject jsonTrades = JSON.parseObject(response);
                    String has_next = jsonTrades.getString("has_next");
                    // The page number is advanced before the tids are read. Tids from the final
                    // page are still collected after has_next comes back false.
                    if (has_next.equals("false")) {
                        flag = false;
                    }
                    pageNO++;
                    req.setPageNo(pageNO);
                    getTids(rsp.getBody(), tids);
                }
            } catch (ApiException e) {
                // 调用失败时停止检索，返回错误
                msg.setMessage(e.getErrMsg());
                msg.setStatus(0);
                flag = false;
            }
        }
        return tids;
    }

    /**
     * Collects the tids for one status and submits them to the worker pool. getTidBystatus may set
     * the returned msg to status 0, but whatever tids it gathered are still submitted.
     */
    private static BaseJsonVo startWork(JobTmall jobTmall, String status) {
        BaseJsonVo msg = new BaseJsonVo();
        msg.setStatus(200);
        //获取订单号集合
        List tids = getTidBystatus(status, jobTmall, msg);

        //订单号集合的长度
        int len = tids.size();
        //将所需的tid分给IO线程
        //判断是否超过一个任务(500)，如果超过了，分任务
        if (len > BASESIZE) {
            // Slices the tids by BASESIZE. For example, 1200 tids give sliceNum = 1200/500+1 = 3,
            // and the subList ranges are 0-500, 500-1000 and 1000-1200, so the last slice takes
            // the remainder. Each slice is a view over the same tids list.
            int sliceNum = (len / BASESIZE) + 1;

            for (int i = 0; i < sliceNum; i++) {
                WorkRunnable workRunnable = new WorkRunnable();
                workRunnable.setJobTmall(jobTmall);
                if ((i + 1) * BASESIZE < len) {
                    workRunnable.setTidList(tids.subList(i * BASESIZE, (i + 1) * BASESIZE));
                } else {
                    workRunnable.setTidList(tids.subList(i * BASESIZE, len));
                }
                WorkThreadPoll.doWork(workRunnable);
            }
        } else {
            // At most 500 tids, including none, go to a single WorkRunnable.
            WorkRunnable workRunnable = new WorkRunnable();
            workRunnable.setJobTmall(jobTmall);
            workRunnable.setTidList(tids);
            WorkThreadPoll.doWork(workRunnable);
        }
        return msg;
    }

}
