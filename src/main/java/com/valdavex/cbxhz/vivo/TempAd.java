/*
 * Shows a template ad centred over an activity until the user closes it. loadAd stores the
 * activity and params. Each showAd creates and requests a new SDK ad. The listener adds the view
 * it receives over the content when the ad is ready, and removes that same view when the ad is
 * closed. There is no hide method, so the view stays until it is closed, and each further showAd
 * adds another one.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativeexpress.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativeexpress.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativeexpress.VivoNativeExpressView;

/** Template (native express) ad, in the manner of VideoAd. */
public class TempAd {
    private UnifiedVivoNativeExpressAd vivoNativeExpressAd;
    private AdParams adParams;
    private Activity activity;

    protected void initAdParams() {
        adParams = new AdParams.Builder("YOUR_TEMP_POS_ID").build();
    }

    public void loadAd(Activity activity_) {
        activity = activity_;
        initAdParams();
    }

    /** Its view is added in onAdReady and removed when the ad is closed. */
    public void showAd() {
        vivoNativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, nativeExpressAdListener);
        vivoNativeExpressAd.loadAd();
    }

    private UnifiedVivoNativeExpressAdListener nativeExpressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView view) {
            Log.d("SDKInit", "temp onAdReady");
            // WRAP_CONTENT on both axes with Gravity.CENTER keeps the template at its own size in
            // the middle of the content frame, above the views already there.
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d("SDKInit", "temp onAdFailed: " + error);
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.d("SDKInit", "temp onAdClose");
            ((ViewGroup) view.getParent()).removeView(view);
        }
    };
}
