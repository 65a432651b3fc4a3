/*
 * Maps BDGameSDK payment result codes to the caller's listener. Code 0 reports success with an
 * empty bundle. Code -31 reports failure with the SDK text appended, -30 reports a cancel, and -32
 * reports an order that was submitted but whose outcome is unknown; each passes its own code. Any
 * other code calls nothing.
 */
package com.brisania.multisdk.api.bridge;

import android.os.Bundle;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.brisania.multisdk.api.EEFN_Listener;

class PayOrderResponse implements IResponse<PayOrderInfo> {
    final PayMessageHandler handler;
    private final EEFN_Listener listener;

    PayOrderResponse(PayMessageHandler handler, EEFN_Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
        String result = "";

        switch (resultCode) {
            // 支付成功
            case 0: {
                result = "支付成功:" + resultDesc;
                listener.onSuccess(new Bundle());
                break;
            }

            // 支付失败
            case -31: {
                result = "支付失败：" + resultDesc;
                listener.onFailture(-31, result);
                break;
            }

            // 取消支付
            case -30: {
                result = "取消支付";
                listener.onFailture(-30, result);
                break;
            }

            // 订单已经提交，支付结果未知
            case -32: {
                // -32 is reported as a failure even though the payment may still have gone
                // through, so the caller cannot treat this code as a definite non-payment.
                listener.onFailture(-32, "订单已经提交，支付结果未知");
                break;
            }
        }
    }
}
