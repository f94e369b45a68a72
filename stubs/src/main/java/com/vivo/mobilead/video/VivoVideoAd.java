// Stand-in for the vivo ad SDK: plays through to the reward behind a plain dialog.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * loadAd fails with the manager's error for this position id, otherwise reports load and cache
 * together; showAd fires start, completion and reward at once.
 */
public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.positionId);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        listener.onAdLoad();
        listener.onVideoCached();
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("激励视频").setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onVideoCloseAfterComplete()).show();
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }
}
