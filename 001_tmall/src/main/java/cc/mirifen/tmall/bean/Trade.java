/*
 * Holds a mutable list of Long values, read and replaced through its getter and setter.
 */
package cc.mirifen.tmall.bean;

import java.util.ArrayList;

public class Trade {
    private ArrayList<Long> trade;

    public ArrayList<Long> getTrade() {
        return trade;
    }

    public void setTrade(ArrayList<Long> trade) {
        this.trade = trade;
    }
}
