/*
 * Holds the order-specific part of a logistics request: the order id, its pack list, a
 * reject-refund flag and a request id.
 */
package cc.mirifen.tmall.api.doudian;

import java.io.Serializable;
import java.util.List;

public class DouDianThirdParameter implements Serializable {
    private String orderId;
    private List<DouDianPackList> packList;
    /**
     * The accessors are named getRejectRefund and setRejectRefund, so bean tools see this property
     * as rejectRefund, and because it is a Boolean its value may also be null.
     */
    private Boolean isRejectRefund;
    private  String requestId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<DouDianPackList> getPackList() {
        return packList;
    }

    public void setPackList(List<DouDianPackList> packList) {
        this.packList = packList;
    }

    public Boolean getRejectRefund() {
        return isRejectRefund;
    }

    public void setRejectRefund(Boolean rejectRefund) {
        isRejectRefund = rejectRefund;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
