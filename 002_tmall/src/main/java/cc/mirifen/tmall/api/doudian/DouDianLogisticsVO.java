/*
 * Bundles a shop's id, key, token and secret with two payloads, a DouDianThirdParameter and a
 * DouDianLogisticsAdd, so that one object carries everything a logistics call needs. All six
 * fields start out null and change only through the setters, and nothing here checks that any of
 * them has been filled in.
 */
package cc.mirifen.tmall.api.doudian;

import java.io.Serializable;

public class DouDianLogisticsVO implements Serializable {
    private String shopId;
    private String shopKey;
    private String shopToken;
    private String shopSecret;
    /**
     * Carries its own order id and pack list, separate from the order_id inside logisticsAdd, and
     * nothing in this class keeps the two in step.
     */
    private DouDianThirdParameter thirdParameter;
    private DouDianLogisticsAdd logisticsAdd;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopKey() {
        return shopKey;
    }

    public void setShopKey(String shopKey) {
        this.shopKey = shopKey;
    }

    public String getShopToken() {
        return shopToken;
    }

    public void setShopToken(String shopToken) {
        this.shopToken = shopToken;
    }

    public String getShopSecret() {
        return shopSecret;
    }

    public void setShopSecret(String shopSecret) {
        this.shopSecret = shopSecret;
    }

    public DouDianThirdParameter getThirdParameter() {
        return thirdParameter;
    }

    public void setThirdParameter(DouDianThirdParameter thirdParameter) {
        this.thirdParameter = thirdParameter;
    }

    public DouDianLogisticsAdd getLogisticsAdd() {
        return logisticsAdd;
    }

    public void setLogisticsAdd(DouDianLogisticsAdd logisticsAdd) {
        this.logisticsAdd = logisticsAdd;
    }
}
