/*
 * Handles the platform server's reply to the order request posted by ChannelSdk.pay. When what is
 * 1 and state is 1, the data field is parsed into a PayBean. Its money, object and server id then
 * start an EEFN payment, and GamePayListener forwards that payment's result to the caller. State 0
 * reports the server message; network errors, other what values and parse failures all report
 * failure -1.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Handler;
import android.os.Message;

import com.brisania.multisdk.api.EEFN_Listener;
import com.brisania.multisdk.api.PayBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class OrderCreateHandler extends Handler {
    final ChannelSdk owner;
    private final EEFN_Listener listener;

    OrderCreateHandler(ChannelSdk channelSdk, EEFN_Listener listener) {
        owner = channelSdk;
        this.listener = listener;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    int state = jsonObject.getInt("state");
                    if (state == 1) {
                        String data = jsonObject.getString("data");
                        PayBean bean = new Gson().fromJson(data, PayBean.class);

                        // The payment uses the values from the server's order, not the ones the
                        // caller passed to pay.
                        owner.sdk.gamePay(bean.getMoney(), bean.getObject(), bean.getServerId(), new GamePayListener(this, listener));

                    } else if (state == 0) {
                        listener.onFailture(-1, jsonObject.getString("message"));
                    }

                } catch (Exception e) {
                    listener.onFailture(-1, "支付失败，请稍后重试");
                }
                return;
            case -1:
                listener.onFailture(-1, "网络错误，请稍后重试");
                return;
            default:
                listener.onFailture(-1, "支付失败，请稍后重试");
                return;
        }
    }
}
