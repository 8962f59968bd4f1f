// 替身：淘宝 SDK 请求的公共部分，按 TOP 参数名保存请求参数
package com.taobao.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TaobaoRequest<T extends TaobaoResponse> {

    private final String apiMethodName;
    private final Class<T> responseClass;
    private final Map<String, String> textParams = new LinkedHashMap<>();

    protected TaobaoRequest(String apiMethodName, Class<T> responseClass) {
        this.apiMethodName = apiMethodName;
        this.responseClass = responseClass;
    }

    protected void put(String name, Object value) {
        if (value instanceof Date) {
            // Formats in the JVM's default time zone, where the real SDK fixes GMT+8.
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        textParams.put(name, value == null ? null : value.toString());
    }

    public String getApiMethodName() {
        return apiMethodName;
    }

    public Class<T> getResponseClass() {
        return responseClass;
    }

    public Map<String, String> getTextParams() {
        return textParams;
    }
}
