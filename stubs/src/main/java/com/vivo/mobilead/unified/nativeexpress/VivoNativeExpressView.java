// Stand-in for the vivo ad SDK: a plain box; a tap closes it.
package com.vivo.mobilead.unified.nativeexpress;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class VivoNativeExpressView extends TextView {
    VivoNativeExpressView(Context context, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        setText("模板广告 ✕");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF6A1B9A);
        setOnClickListener(v -> listener.onAdClose(this));
    }
}
