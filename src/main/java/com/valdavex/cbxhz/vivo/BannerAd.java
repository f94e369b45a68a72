/*
 * Shows a banner ad along the bottom of an activity and takes it down again. loadAd only records
 * the activity and builds the ad parameters. Each showAd then clears any earlier banner, creates a
 * new SDK ad and requests it, and the shared listener lays the returned view over the activity's
 * content. hideAd releases both the view and the SDK object, and it does nothing for a part that
 * is already null, so it can be called whether or not a banner is up.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Banner at the bottom of the activity, in the manner of VideoAd. */
public class BannerAd {
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private Activity activity;
    private View adView;

    protected void initAdParams() {
        adParams = new AdParams.Builder("YOUR_BANNER_POS_ID").build();
    }

    public void loadAd(Activity activity_) {
        activity = activity_;
        initAdParams();
    }

    /** Replaces a banner already shown; the new view is added in onAdReady. */
    public void showAd() {
        // Without this step a second showAd would add another view above the first and lose the
        // only reference to it, because addContentView never replaces anything.
        hideAd();
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public void hideAd() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            Log.d("SDKInit", "banner onAdReady");
            adView = view;
            // MATCH_PARENT width with Gravity.BOTTOM stretches the bar across the bottom edge of
            // the content frame, above the views already there, without resizing them.
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d("SDKInit", "banner onAdFailed: " + error);
        }
    };
}
