/*
 * Shows one of two HTML pages bundled in the app's assets in a WebView under a matching title, and
 * closes itself when its back button is pressed. The page is picked from the launching intent
 * once, in onCreate, so a later intent to the same instance does not switch it.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.unity3d.player.R;

/** Privacy policy page for the "type" extra 1, otherwise the user agreement page. */
public class AgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        TextView titleTextView = findViewById(R.id.agreenment_title_text_view);
        WebView webView = findViewById(R.id.agreement_web_view);

        // A missing extra reads as 0, so a launch without "type", or with any value other than 1,
        // opens the user agreement.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleTextView.setText("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else {
            titleTextView.setText("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        findViewById(R.id.agreenment_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
