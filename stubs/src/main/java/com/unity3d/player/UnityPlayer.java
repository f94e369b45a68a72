// Stand-in for the Unity engine: a blank view that logs each call under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    /**
     * The lifecycleEvents argument is ignored here, so nothing is ever reported through it, unlike
     * Unity's player, which calls onUnityPlayerUnloaded when it unloads.
     */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        Log.d(TAG, "UnityPlayer created");
    }

    public void pause() { Log.d(TAG, "pause"); }

    public void resume() { Log.d(TAG, "resume"); }

    public void lowMemory() { Log.d(TAG, "lowMemory"); }

    public void configurationChanged(Configuration config) { Log.d(TAG, "configurationChanged " + config.orientation); }

    public void windowFocusChanged(boolean hasFocus) { Log.d(TAG, "windowFocusChanged " + hasFocus); }

    public boolean injectEvent(InputEvent event) {
        Log.d(TAG, "injectEvent " + event.getClass().getSimpleName());
        return true;
    }

    public void newIntent(Intent intent) { Log.d(TAG, "newIntent " + intent.getAction()); }

    public void destroy() { Log.d(TAG, "destroy"); }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
