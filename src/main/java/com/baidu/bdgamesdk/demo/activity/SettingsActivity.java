/*
 * Lets the user pick one of two orientation values on a settings screen and stores the choice
 * under the ORIENTATION preference key. initView installs the change listener first and then
 * checks the button that matches the stored value. Checking that button fires the listener, but
 * the stored value already equals the selection, so nothing is written and no dialog appears. A
 * real change saves the new value and shows a dialog saying the app must restart before it takes
 * effect.
 */
package com.baidu.bdgamesdk.demo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.bdgamesdk.demo.R;
import com.baidu.bdgamesdk.demo.utils.PreferenceHelper;
import com.brisania.multisdk.BaseActivity;

public class SettingsActivity extends BaseActivity {
    private RadioGroup mRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        initView();
    }

    private void initView() {
        mRadioGroup = findViewById(R.id.radioGroup1);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // -999 marks a checked id that matches neither button, so nothing is stored for
                // it.
                int orientation = -999;
                switch (checkedId) {
                    case R.id.radio1:
                        orientation = 1;
                        break;
                    case R.id.radio2:
                        orientation = 0;
                        break;
                }

                // Writes only when the choice differs from the stored value, which defaults to 0.
                // For example, with 0 stored and radio1 checked, 1 is saved and the dialog is
                // shown; re-selecting the stored button does nothing.
                if (orientation != -999 && orientation != PreferenceHelper.getIntValue(getApplicationContext(), "ORIENTATION", 0)) {
                    PreferenceHelper.setIntValue(getBaseContext(), "ORIENTATION", orientation);
                    dialogTips();
                }
            }
        });

        int orientation = PreferenceHelper.getIntValue(this, "ORIENTATION", 0);
        // 0 stands for no button here, so a stored value other than 0 or 1 leaves the group
        // unchecked.
        int id = 0;
        switch (orientation) {
            case 0:
                id = R.id.radio2;
                break;
            case 1:
                id = R.id.radio1;
                break;
        }

        if (id != 0) {
            RadioButton rb = findViewById(id);
            rb.setChecked(true);
        }

    }

    /**
     * The dialog only informs: its button and cancel handlers are empty, so dismissing it has no
     * side effect.
     */
    private void dialogTips() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("界面横竖屏状态设置需要重新启动APP才能生效！");
        dialog.setTitle("提示");
        dialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });


        dialog.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
