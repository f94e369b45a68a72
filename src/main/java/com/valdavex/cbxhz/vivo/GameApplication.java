package com.valdavex.cbxhz.vivo;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Initialises the SDKs at each start once the agreement is accepted; the first time, the dialog's
 * OK handler does.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sp = getSharedPreferences("userAgreementResult", MODE_PRIVATE);
        if (sp.getBoolean("userAgreementResult", false))
            GameClassInit.InitGameClass(this);
    }
}
