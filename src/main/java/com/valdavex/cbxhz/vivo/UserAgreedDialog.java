/*
 * Shows a full-screen agreement dialog whose accept and refuse actions come from the caller.
 * Listeners set before the first show are held in temporary fields and attached in onCreate, once
 * the views exist. The link spans that fromHtml builds from the HTML body are swapped for a span
 * that opens AgreementActivity through the activity passed to setMainActivity, instead of
 * following the link's address.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.player.R;

public class UserAgreedDialog extends Dialog {
    private Context mContext;
    private TextView mTextView;
    private ImageView mOKBtn;
    private TextView mCancelBtn;

    public UserAgreedDialog(Context context) {
        super(context, R.style.tt_dialog_full);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agree_dialog);
        mTextView = findViewById(R.id.user_agree_text_view);
        mOKBtn = findViewById(R.id.user_agree_ok_btn);
        mCancelBtn = findViewById(R.id.user_agree_cancle_btn);

        String htmlText = "<p>\n" +
                "    欢迎使用冲吧小伙子！\n" +
                "</p>\n" +
                "<p style=\"line-height: 1.5;\">\n" +
                "    感谢您对本公司的支持！本公司非常重视您的个人信息与隐私信息。为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读并了解<a href=\"https://test.com\" target=\"_blank\">《隐私政策》</a>内的所有条款。\n" +
                "</p>\n" +
                "<p>\n" +
                "    点击“同意”即表示您已阅读并同意全部条款。&nbsp;\n" +
                "</p>";

        // fromHtml turns the anchor into a URLSpan; LinkMovementMethod is what makes spans in the
        // text respond to taps.
        mTextView.setText(Html.fromHtml(htmlText));

        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) mTextView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // The builder copies the text with its spans, and clearSpans drops every one,
            // including formatting from fromHtml; only the new click spans are added back, each
            // over the same start and end as its URLSpan.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                MyClickSpan myURLSpan = new MyClickSpan();
                int spanStart = sp.getSpanStart(url);
                int spanEnd = sp.getSpanEnd(url);
                // clickUrl holds the link's visible text between the span bounds, not its href,
                // and onClick tests that text.
                myURLSpan.clickUrl = mTextView.getText().toString().substring(spanStart, spanEnd);
                style.setSpan(myURLSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextView.setText(style);
        }

        // Listeners given while the views were still null are attached here once and then cleared,
        // so later setter calls go straight to the views.
        if (tempOkListener != null) {
            mOKBtn.setOnClickListener(tempOkListener);
            tempOkListener = null;
        }

        if (tempCancelListener != null) {
            mCancelBtn.setOnClickListener(tempCancelListener);
            tempCancelListener = null;
        }
    }

    private Activity activity;
    public void setMainActivity(Activity activity){
        this.activity = activity;
    }

    public Activity getMainActivity(){
        return this.activity;
    }
    

    private View.OnClickListener tempOkListener;
    public void setOKBtn(View.OnClickListener listener){
        if(mOKBtn == null){
            tempOkListener = listener;
            return;
        }
        mOKBtn.setOnClickListener(listener);
    }

    private View.OnClickListener tempCancelListener;
    public void setCancelBtn(View.OnClickListener listener){
        if(mCancelBtn == null){
            tempCancelListener = listener;
            return;
        }
        mCancelBtn.setOnClickListener(listener);
    }

    private class MyClickSpan extends ClickableSpan {
        public String clickUrl;

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去除下划线
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Log.i("UserAgreedDialog","clickLink " + clickUrl);
            // Matches when the link text contains the same title string used in the HTML; other
            // links do nothing. setMainActivity must have been called, since activity starts the
            // screen.
            if (clickUrl.indexOf("隐私政策") != -1)
            {
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("type", 1);
                activity.startActivity(intent);
            }
        }
    }
}
