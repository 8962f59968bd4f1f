// 替身：淘宝 SDK 中 taobao.trade.fullinfo.get 的请求
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;

public class TradeFullinfoGetRequest extends TaobaoRequest<TradeFullinfoGetResponse> {

    public TradeFullinfoGetRequest() {
        super("taobao.trade.fullinfo.get", TradeFullinfoGetResponse.class);
    }

    public void setFields(String fields) {
        put("fields", fields);
    }

    public void setTid(Long tid) {
        put("tid", tid);
    }
}
