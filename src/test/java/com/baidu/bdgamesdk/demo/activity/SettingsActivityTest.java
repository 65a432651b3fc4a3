/*
 * Robolectric tests of SettingsActivity. Choosing radio1 stores 1 under ORIENTATION and shows a
 * restart tip once, and a reopened screen restores that choice without a new tip. Closing the ad
 * dialog shown on resume leads to a toast.
 */
package com.baidu.bdgamesdk.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.RadioButton;

import com.baidu.bdgamesdk.demo.R;
import com.baidu.bdgamesdk.demo.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The exact message that the tip dialog must show; tipsShown counts the dialogs that carry it.
     */
    private static final String TIP = "界面横竖屏状态设置需要重新启动APP才能生效！";

    /**
     * Counts every dialog shown so far in this test whose message equals TIP; the cast expects
     * each shown dialog to be an AlertDialog.
     */
    private static int tipsShown() {
        int tips = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (TIP.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                tips++;
            }
        }
        return tips;
    }

    @Test
    public void otherChoiceIsStoredWithRestartTipAndShownOnReopen() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With nothing stored yet, the screen starts on radio2 and shows no tip.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio2)).isChecked());
        assertEquals(0, tipsShown());

        screen.findViewById(R.id.radio1).performClick();
        // radio1 stands for the stored value 1.
        assertEquals(1, PreferenceHelper.getIntValue(screen, "ORIENTATION", 0));
        // The tip is the latest dialog because it was shown after the ad dialog from setup.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(tip).getTitle());
        assertEquals(TIP, shadowOf(tip).getMessage());
        assertEquals("知道了", tip.getButton(DialogInterface.BUTTON_POSITIVE).getText());

        // A second activity reads the stored 1 and checks radio1; the count staying at 1 shows
        // that restoring the choice does not raise the tip again.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) reopened.findViewById(R.id.radio1)).isChecked());
        assertEquals(1, tipsShown());
    }

    @Test
    public void closingTheAdShowsContinueToast() {
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // After setup, the latest dialog is the ad; its positive button calls the close listener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the close handler queued, so the toast exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("继续游戏", ShadowToast.getTextOfLatestToast());
    }
}
