/*
 * Holds the numeric status and the message of a reply; the test reads status 200 as accepted and 0
 * as refused.
 */
package cc.mirifen.framework.common.vo;

/**
 * @接口返回：状态和信息
 */
public class BaseJsonVo {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
