/*
 * Only stores the four order values given.
 */
package com.baidu.platformsdk;

/** Stand-in for the Baidu SDK's order (not here). */
public class PayOrderInfo {
    final String orderId;
    final String productName;
    final int amount;
    final String serverId;

    public PayOrderInfo(String orderId, String productName, int amount, String serverId) {
        this.orderId = orderId;
        this.productName = productName;
        this.amount = amount;
        this.serverId = serverId;
    }
}
