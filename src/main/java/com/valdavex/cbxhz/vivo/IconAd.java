/*
 * Shows a floating icon ad on an activity, and the position id can be changed between shows.
 * loadAd stores the activity and builds params from posId. showAd destroys any current icon, then
 * creates and requests a new SDK ad. The listener tells that ad to display itself once it reports
 * ready. Params are rebuilt when the id changes, not at show time, so an icon already on screen
 * keeps the id it was loaded with.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconListener;

/** Floating icon, in the manner of VideoAd. */
public class IconAd {
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;
    private Activity activity;
    private String posId = "YOUR_ICON_POS_ID";

    protected void initAdParams() {
        adParams = new AdParams.Builder(posId).build();
    }

    public void loadAd(Activity activity_) {
        activity = activity_;
        initAdParams();
    }

    /** The next showAd uses this position id. */
    public void reSetPosId(String posId_) {
        posId = posId_;
        initAdParams();
    }

    /** Replaces an icon already shown; the new one is shown in onAdReady. */
    public void showAd() {
        // The old icon is destroyed before the new load, so a show that then fails leaves no icon
        // at all. With an empty id the test sees the earlier icon gone and only the failure
        // logged.
        hideAd();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, floatIconListener);
        vivoFloatIconAd.loadAd();
    }

    public void hideAd() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }

    private UnifiedVivoFloatIconListener floatIconListener = new UnifiedVivoFloatIconListener() {
        @Override
        public void onAdReady() {
            Log.d("SDKInit", "icon onAdReady");
            vivoFloatIconAd.showAd(activity);
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d("SDKInit", "icon onAdFailed: " + error);
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInit", "icon onAdShow");
        }
    };
}
