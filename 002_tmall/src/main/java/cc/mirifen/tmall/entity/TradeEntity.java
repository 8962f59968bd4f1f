/*
 * Wraps a list of Long trade values, and the getter hands back the stored list itself.
 */
package cc.mirifen.tmall.entity;

import java.util.ArrayList;

public class TradeEntity {

    private ArrayList<Long> trade;

    public ArrayList<Long> getTrade() {
        return trade;
    }

    public void setTrade(ArrayList<Long> trade) {
        this.trade = trade;
    }
}
