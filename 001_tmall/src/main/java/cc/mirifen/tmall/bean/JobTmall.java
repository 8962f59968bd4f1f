/*
 * One order-fetch job: the test builds one per request and posts it to /tmall/getJSTOrder. A null
 * sessionKey is refused with status 0. An empty fields string applies no filter. A JSON such as
 * {"tid":1001} or {"buyer_nick":"alice"} narrows the orders that get published.
 */
package cc.mirifen.tmall.bean;

/**
 * @店铺的淘宝凭证和查询参数，fields 为 JSON 字符串
 */
public class JobTmall {
    private String serverUrl;
    private String appKey;
    private String appSecret;
    private String sessionKey;
    private String fields;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }
}
