// Stand-in for the vivo union SDK: init logs; exit shows a plain prompt.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * initSdk ignores the context and debug flag; the positive button confirms exit and the negative
 * one cancels.
 */
public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d("VivoUnionSDK", "initSdk " + appId);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
