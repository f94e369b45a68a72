// Stand-in for the vivo ad SDK: a plain dialog.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.getPositionId());
        if (error != null)
            listener.onAdFailed(new VivoAdError(error));
        else
            listener.onAdReady();
    }

    public void loadVideoAd() { loadAd(); }

    public void showAd() { show(activity, "插屏广告"); }

    public void showVideoAd(Activity activity) { show(activity, "插屏视频广告"); }

    /**
     * Shows a plain AlertDialog with a fixed message, whereas the vivo SDK shows the ad it loaded.
     */
    private void show(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("关闭", null).show();
        listener.onAdShow();
    }
}
