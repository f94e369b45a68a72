// Stand-in for the vivo ad SDK: ads load only after init.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() { return instance; }

    public void init(Application application, String mediaId) {
        Log.d("VivoAdManager", "init " + mediaId);
        this.mediaId = mediaId;
    }

    /** Why a load under this position id fails, or null when it loads. */
    public String loadError(String positionId) {
        if (mediaId == null)
            return "ad SDK not initialised";
        return positionId.isEmpty() ? "empty position id" : null;
    }
}
