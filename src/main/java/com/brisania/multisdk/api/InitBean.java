package com.brisania.multisdk.api;

/** The app id and app key that the game hands a channel when it starts. */
public class InitBean {
    private final String appid;
    private final String appkey;

    public InitBean(String appid, String appkey) {
        this.appid = appid;
        this.appkey = appkey;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }
}
