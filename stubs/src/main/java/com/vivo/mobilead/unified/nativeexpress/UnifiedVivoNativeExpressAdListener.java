// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.unified.nativeexpress;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView view);
    void onAdFailed(VivoAdError error);
    void onAdClose(VivoNativeExpressView view);
}
