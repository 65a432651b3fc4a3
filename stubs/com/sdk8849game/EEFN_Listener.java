package com.sdk8849game;

import android.os.Bundle;

/** Stand-in for the 8849 platform SDK (not here): the answer to one of its calls. */
public interface EEFN_Listener {
    void onFailture(int code, String desc);

    void onFinish(Bundle bundle);
}
