/*
 * Loads an image interstitial and shows it as soon as it is ready. loadAd stores the activity and
 * params. Each showAd creates a new SDK ad and requests it, and the listener's onAdReady calls
 * showLoadedAd to display it. The fields, initAdParams, showLoadedAd and the listener are
 * protected, so a subclass can change the position id and how a loaded ad is shown while keeping
 * this flow.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

/** Image interstitial, in the manner of VideoAd. */
public class InsertAd {
    protected UnifiedVivoInterstitialAd vivoInterstitialAd;
    protected AdParams adParams;
    protected Activity activity;

    protected void initAdParams() {
        adParams = new AdParams.Builder("YOUR_INSERT_IMG_POS_ID").build();
    }

    public void loadAd(Activity activity_) {
        activity = activity_;
        initAdParams();
    }

    public void showAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    protected void showLoadedAd() {
        vivoInterstitialAd.showAd();
    }

    protected UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d("SDKInit", "insert onAdReady");
            // This is a virtual call from the shared listener, so in a subclass it reaches that
            // subclass's override.
            showLoadedAd();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d("SDKInit", "insert onAdFailed: " + error);
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInit", "insert onAdShow");
        }
    };
}
