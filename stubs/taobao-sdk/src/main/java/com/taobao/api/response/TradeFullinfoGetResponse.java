// 替身：淘宝 SDK 中 taobao.trade.fullinfo.get 的响应
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

public class TradeFullinfoGetResponse extends TaobaoResponse {
}
