/*
 * Pairs a shipped order id with the quantity shipped under it.
 */
package cc.mirifen.tmall.api.doudian;

import java.io.Serializable;

public class DouDianShippedOrderInfo implements Serializable {
    private String shippedOrderId;
    /**
     * This is a boxed Integer, so it stays null until it is set, and unboxing it to an int before
     * then throws a NullPointerException.
     */
    private Integer shippedNum;

    public String getShippedOrderId() {
        return shippedOrderId;
    }

    public void setShippedOrderId(String shippedOrderId) {
        this.shippedOrderId = shippedOrderId;
    }

    public Integer getShippedNum() {
        return shippedNum;
    }

    public void setShippedNum(Integer shippedNum) {
        this.shippedNum = shippedNum;
    }
}
