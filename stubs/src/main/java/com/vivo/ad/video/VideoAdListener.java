// Stand-in for the vivo ad SDK.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();
    void onAdFailed(String reason);
    void onVideoStart();
    void onVideoCompletion();
    void onVideoClose(int position);
    void onVideoCloseAfterComplete();
    void onVideoError(String error);
    void onFrequency();
    void onNetError(String error);
    void onRequestLimit();
    void onVideoCached();
    void onRewardVerify();
}
