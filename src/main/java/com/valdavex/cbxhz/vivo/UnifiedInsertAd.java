/*
 * Reuses InsertAd's listener and flow for the video form. It has its own position id, a
 * showVideoAd that requests a video ad, and a showLoadedAd override that displays that video when
 * the shared listener reports it ready.
 */
package com.valdavex.cbxhz.vivo;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;

/**
 * Video interstitial: an InsertAd that loads and shows the video form.
 */
public class UnifiedInsertAd extends InsertAd {
    @Override
    protected void initAdParams() {
        adParams = new AdParams.Builder("YOUR_INSERT_VIDEO_POS_ID").build();
    }

    public void showVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, interstitialAdListener);
        vivoInterstitialAd.loadVideoAd();
    }

    @Override
    protected void showLoadedAd() {
        vivoInterstitialAd.showVideoAd(activity);
    }
}
