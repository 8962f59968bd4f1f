/*
 * Exposes one HTTP endpoint that takes a JSON job description and checks that its credentials are
 * present. It then hands the job to ApiUtils, either to fetch a single order by tid or to search
 * sold orders by status. The BaseJsonVo from that call is returned as the JSON reply.
 */
package cc.mirifen.tmall.controller;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.tmall.bean.JobTmall;
import cc.mirifen.tmall.utils.ApiUtils;
import cc.mirifen.tmall.utils.CheckFields;

import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSONObject;
import com.taobao.api.ApiException;

import java.lang.reflect.InvocationTargetException;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/tmall")
public class GetJSTOrderController {

    @ResponseBody
    @RequestMapping("getJSTOrder")
    public BaseJsonVo getJSTOrder(@RequestBody JobTmall jobTmall) throws InvocationTargetException, IllegalAccessException, ApiException, NoSuchMethodException {
        BaseJsonVo res = new BaseJsonVo();
        // Returns status 0 at once when the session key, app key or app secret getter returns
        // null; empty strings pass this check.
        boolean exitsMust = CheckFields.exitsMust(jobTmall);
        if (!exitsMust) {
            res.setStatus(0);
            res.setMessage("必要参数不足请检查token,key,secret");
            return res;
        }

        String fields = jobTmall.getFields();
        if(fields==null||fields.equals("")){
            //根据状态搜索搜索订单存入mq
            res=ApiUtils.getSold(jobTmall);

        } else {
            // Here fields must be a JSON object. Only the presence of a tid key selects the
            // single-order path; any other content falls back to the status search.
            JSONObject jsonFields = JSON.parseObject(fields);
            boolean have_tid = jsonFields.containsKey("tid");
            if (have_tid) {
                //根据tid获取订单信息存入mq
                res = ApiUtils.getFullinfo(jobTmall);
            } else {
                //根据状态搜索搜索订单存入mq
                res=ApiUtils.getSold(jobTmall);

            }

        }

        return res;
    }
}
