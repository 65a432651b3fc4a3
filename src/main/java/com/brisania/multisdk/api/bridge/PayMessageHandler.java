/*
 * Handles the platform server's reply to a payment request from SdkSession and picks the payment
 * channel. When what is 1 and state is 1, the data field becomes a PayBean. Type 0 pays through
 * BDGameSDK using the session's order info. Any other type builds a new EEFN client from the
 * stored app id and key, then pays the bean's amount with this handler's object and server id.
 * Every failure path reports code 203.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Handler;
import android.os.Message;

import com.baidu.gamesdk.BDGameSDK;
import com.brisania.multisdk.api.EEFN_Listener;
import com.brisania.multisdk.api.PayBean;
import com.brisania.multisdk.api.SessionPrefs;
import com.brisania.multisdk.util.TextCodec;
import com.google.gson.Gson;
import com.sdk8849game.EEFN;

import org.json.JSONObject;

class PayMessageHandler extends Handler {
    final SdkSession session;
    private final EEFN_Listener listener;
    private final String object;
    private final String serverId;

    PayMessageHandler(SdkSession session, EEFN_Listener listener, String object, String serverId) {
        this.session = session;
        this.listener = listener;
        this.object = object;
        this.serverId = serverId;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        if (msg.obj != null) {
            EEFN.sendLog("调用支付接口:得到支付信息:"
                    + TextCodec.decode(msg.obj.toString()));
        }

        switch (msg.what) {
            case 1:
                try {
                    JSONObject objectData = new JSONObject(msg.obj.toString());
                    int state = objectData.getInt("state");
                    if (state == 1) {
                        String data = objectData.getString("data");
                        PayBean bean = new Gson().fromJson(data, PayBean.class);
                        System.out.println("data: " + data);
                        // Type 0 selects BDGameSDK, and PayOrderResponse maps its result codes to
                        // the listener.
                        if (bean.getType() == 0) {//百度支付
                            BDGameSDK.pay(session.buildOrderInfo(bean), null, new PayOrderResponse(this, listener));
                        } else {
                            // A new EEFN client is created for each payment, so this branch needs
                            // the app id and key already saved in SessionPrefs.
                            com.sdk8849game.eefn.EEFN eefn = new com.sdk8849game.eefn.EEFN(session.context, SessionPrefs.getAppId(session.context)
                                    , SessionPrefs.getAppKey(session.context));
                            eefn.gamePay(bean.getMoney(), object, serverId, new PlatformPayListener(this, listener));
                        }
                    } else if (state == 0) {
                        listener.onFailture(203, objectData.getString("message"));
                    }

                } catch (Exception e) {
                    listener.onFailture(203, "支付失败，请稍后重试");
                }
                return;
            case -1:
                listener.onFailture(203, "网络错误，请稍后重试");
                return;
            default:
                listener.onFailture(203, "支付失败，请稍后重试");
                return;
        }
    }
}
