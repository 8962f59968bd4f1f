/*
 * Carries two optional order filters; both are object types, so an unset filter stays null rather
 * than becoming 0.
 */
package cc.mirifen.tmall.bean;

/**
 * @查询参数，字段名即 TOP 参数名
 */
public class Fields {
    private Long tid;
    private String buyer_nick;

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }

    public String getBuyer_nick() {
        return buyer_nick;
    }

    public void setBuyer_nick(String buyer_nick) {
        this.buyer_nick = buyer_nick;
    }
}
