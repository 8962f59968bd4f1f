// 替身：淘宝 SDK 响应的公共部分：原始响应体和 error_response 中的错误码、错误信息
package com.taobao.api;

/**
 * No subCode, subMsg or isSuccess here, unlike the SDK.
 */
public class TaobaoResponse {

    private String errorCode;
    private String msg;
    private String body;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
