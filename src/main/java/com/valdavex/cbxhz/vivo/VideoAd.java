/*
 * Wraps one rewarded video ad. loadAd must come first, storing the activity and building the
 * request params; each showAd then creates a new VivoVideoAd and starts a load, and the shared
 * listener shows the ad once it is cached. A verified reward is reported to Unity; the other
 * callbacks only log.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoAd {
    private VivoVideoAd vivoVideoAd;
    private VideoAdParams adParams;
    private Activity activity;

    protected void initAdParams() {
        adParams = new VideoAdParams.Builder("YOUR_VIDEO_POS_ID").build();
    }

    public void loadAd(Activity activity_) {
        activity = activity_;
        initAdParams();
    }

    public void showAd(){
        // 创建激励视频对象
        vivoVideoAd = new VivoVideoAd(activity, adParams, videoAdListener);
        // 加载广告
        vivoVideoAd.loadAd();
    }
    
    private VideoAdListener videoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.d("SDKInit", "onAdLoad");
        }

        @Override
        public void onAdFailed(String reason) {
            Log.d("SDKInit", "onAdFailed: " + reason);
        }

        @Override
        public void onVideoStart() {
            Log.d("SDKInit", "onVideoStart");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SDKInit", "onVideoCompletion");
        }

        @Override
        public void onVideoClose(int position) {
            Log.d("SDKInit", "onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.d("SDKInit", "onVideoCloseAfterComplete");
        }

        @Override
        public void onVideoError(String error) {
            Log.d("SDKInit", "onVideoError");
        }

        @Override
        public void onFrequency() {
            Log.d("SDKInit", "onFrequency");
        }

        @Override
        public void onNetError(String error) {
            Log.d("SDKInit", "onNetError");
        }

        @Override
        public void onRequestLimit() {
            Log.d("SDKInit", "onRequestLimit");
        }

        @Override
        public void onVideoCached()
        {
            Log.d("SDKInit", "onVideoCached");
            // Showing waits for this cache callback, so the ad appears only after its video is
            // ready.
            vivoVideoAd.showAd(activity);
        }

        @Override
        public void onRewardVerify() {
            Log.d("SDKInitttttt", "guanggaokanwanle-------------");
            // Calls VideoOverCallBack on the Unity object AdObj with an empty message; this is the
            // only callback that reaches the game.
            UnityPlayer.UnitySendMessage("AdObj", "VideoOverCallBack", "");
        }
    };
}
