/*
 * Ad page close callback that shows a long toast reading 继续游戏 (continue the game), using the
 * hosting activity's application context.
 */
package com.brisania.multisdk;

import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;

class CloseToastListener implements ActivityAdPage.Listener {

    final BaseActivity activity;

    CloseToastListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClose() {
        Toast.makeText(activity.getApplicationContext(), "继续游戏", Toast.LENGTH_LONG).show();
    }
}
