// 替身：淘宝 SDK 的调用异常，只含本项目调用的成员
package com.taobao.api;

public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public String getErrMsg() {
        return getMessage();
    }
}
