// Stand-in for the vivo ad SDK: a plain box at the right edge.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconListener listener;
    private TextView view;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /**
     * Reports ready or failed before loadAd returns, whereas the vivo SDK answers only after its
     * network request.
     */
    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.getPositionId());
        if (error != null)
            listener.onAdFailed(new VivoAdError(error));
        else
            listener.onAdReady();
    }

    public void showAd(Activity activity) {
        view = new TextView(activity);
        view.setText("图标");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFB300);
        activity.addContentView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null)
            ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
