// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.unified.nativeexpress;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Calls back before returning, whereas the vivo SDK loads over the network and calls the
     * listener later.
     */
    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.getPositionId());
        if (error != null)
            listener.onAdFailed(new VivoAdError(error));
        else
            listener.onAdReady(new VivoNativeExpressView(activity, listener));
    }
}
