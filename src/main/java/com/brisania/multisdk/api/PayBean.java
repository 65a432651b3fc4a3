package com.brisania.multisdk.api;

/** The order that the platform server returns in its "data", filled by Gson. */
public class PayBean {
    private String orderId;
    private int money;
    private String object;
    private String serverId;
    /** 0: pay through Baidu; anything else: through the platform SDK. */
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public int getMoney() {
        return money;
    }

    public String getObject() {
        return object;
    }

    public String getServerId() {
        return serverId;
    }

    public int getType() {
        return type;
    }
}
