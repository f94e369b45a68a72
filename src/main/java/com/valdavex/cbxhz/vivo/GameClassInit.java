/*
 * Starts the vivo game SDK and ad SDK, and keeps one shared instance of each ad wrapper in static
 * fields. InitGameClass needs only a context. InitAd then builds every wrapper against a single
 * activity. The Get methods hand out those same instances and return null until InitAd has run.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Initialises the vivo SDKs and holds the ad objects that UnityPlayerActivity's ad methods use.
 */
public class GameClassInit {
    private static VideoAd videoAdView;
    private static BannerAd bannerAdView;
    private static IconAd iconAdView;
    private static InsertAd insertAdView;
    private static UnifiedInsertAd unifiedInsertAdView;
    private static TempAd tempAdView;

    public static void InitGameClass(Context context) {
        VivoUnionSDK.initSdk(context, "YOUR_UNION_APP_ID", false);
        // The ad SDK is given the Application taken from the application context, so the cast
        // holds whether the caller passes the Application or an Activity.
        VivoAdManager.getInstance().init((Application) context.getApplicationContext(), "YOUR_MEDIA_ID");
    }

    /** loadAd sets the activity and params that each ad's show methods use. */
    public static void InitAd(Activity activity) {
        // Each call replaces all six wrappers with new ones bound to this activity. A hide on a
        // new wrapper knows nothing of an ad shown through an old one.
        videoAdView = new VideoAd();
        videoAdView.loadAd(activity);
        bannerAdView = new BannerAd();
        bannerAdView.loadAd(activity);
        iconAdView = new IconAd();
        iconAdView.loadAd(activity);
        insertAdView = new InsertAd();
        insertAdView.loadAd(activity);
        unifiedInsertAdView = new UnifiedInsertAd();
        unifiedInsertAdView.loadAd(activity);
        tempAdView = new TempAd();
        tempAdView.loadAd(activity);
    }

    public static VideoAd GetVideoAdView() { return videoAdView; }
    public static BannerAd GetBannerAdView() { return bannerAdView; }
    public static IconAd GetIconAdView() { return iconAdView; }
    public static InsertAd GetInsertAdView() { return insertAdView; }
    public static UnifiedInsertAd GetUnifiedInsertAdView() { return unifiedInsertAdView; }
    public static TempAd GetTempAdView() { return tempAdView; }
}
