// 替身：淘宝 SDK 的客户端接口，只含本项目调用的成员
package com.taobao.api;

public interface TaobaoClient {

    <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException;
}
