/*
 * Resume shows a placeholder dialog unless one is showing; its button calls onClose, and onDestroy
 * dismisses it.
 */
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Stand-in for the Baidu SDK's ad page (an ad service, not here): a placeholder ad dialog on resume. */
public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    private final Activity activity;
    private final Listener listener;
    private AlertDialog ad;

    public ActivityAdPage(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onResume() {
        if (ad == null || !ad.isShowing()) {
            ad = new AlertDialog.Builder(activity).setMessage("广告")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onClose();
                        }
                    }).show();
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (ad != null) {
            ad.dismiss();
        }
    }
}
