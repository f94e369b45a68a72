// Stand-in for the vivo ad SDK.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconListener {
    void onAdReady();
    void onAdFailed(VivoAdError error);
    void onAdShow();
}
