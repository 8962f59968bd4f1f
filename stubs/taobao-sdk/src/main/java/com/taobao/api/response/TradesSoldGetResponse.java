// 替身：淘宝 SDK 中 taobao.trades.sold.get 的响应
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

public class TradesSoldGetResponse extends TaobaoResponse {
}
