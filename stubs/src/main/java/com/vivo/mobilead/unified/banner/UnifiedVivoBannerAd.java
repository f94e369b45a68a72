// Stand-in for the vivo ad SDK: a plain bar.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, whereas the vivo SDK requests the ad over the network
     * and calls back later.
     */
    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.getPositionId());
        if (error != null) {
            listener.onAdFailed(new VivoAdError(error));
            return;
        }
        TextView view = new TextView(activity);
        view.setText("横幅广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        listener.onAdReady(view);
    }

    public void destroy() {
    }
}
