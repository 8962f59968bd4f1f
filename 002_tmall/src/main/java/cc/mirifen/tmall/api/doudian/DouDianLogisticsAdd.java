/*
 * Holds the three strings that name a logistics record to add: the order id, the company code and
 * the logistics code.
 */
package cc.mirifen.tmall.api.doudian;

import java.io.Serializable;

public class DouDianLogisticsAdd implements Serializable {

    /**
     * The snake_case names are kept as declared, and renaming a field or accessor changes the
     * property name that bean-based mappers derive from it.
     */
    private String order_id;

    private String company_code;

    private String logistics_code;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getLogistics_code() {
        return logistics_code;
    }

    public void setLogistics_code(String logistics_code) {
        this.logistics_code = logistics_code;
    }
}
