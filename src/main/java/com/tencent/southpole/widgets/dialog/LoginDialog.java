/*
 * A bottom login sheet that offers WeChat and QQ options, either as a pair or as a single option,
 * plus a privacy-protocol tip with a tappable range. The constructor inflates the layout and looks
 * up the four option views, so the setters work any time after construction. Each option setter
 * binds its listener and also resets which options are visible, so the last setter called decides
 * the layout. The protocol listener is read only when the link is tapped, so it can be set after
 * the dialog is built.
 */
package com.tencent.southpole.widgets.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.tencent.southpole.widgets.R;

public class LoginDialog extends BottomWideDialog {
    private View wechatItem;
    private View onlyWXItem;
    private View qqItem;
    private View onlyQQItem;
    /**
     * The span in initPrivacy reads this on each tap, and while it is null, taps on the protocol
     * text do nothing.
     */
    private View.OnClickListener protocolClickListener;

    public LoginDialog(Context context) {
        this(context, 0);
    }

    public LoginDialog(Context context, int theme) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {
        final View view = View.inflate(context, R.layout.dialog_login, null);
        setContentView(view);
        setCancelable(true);
        // The dialog's findViewById searches its content, so setContentView must come first.
        wechatItem = findViewById(R.id.wechat_item);
        qqItem = findViewById(R.id.qq_item);
        onlyWXItem = findViewById(R.id.only_wx_item);
        onlyQQItem = findViewById(R.id.only_qq_item);
        initPrivacy(context, view);
    }

    private void initPrivacy(Context context, View view) {
        TextView privacyTip = view.findViewById(R.id.login_privacy_protocol);
        SpannableStringBuilder privacyProtocolSpan
                = new SpannableStringBuilder(getContext().getString(R.string.privacy_protocol_content));
        // Characters 10 through 17 of the string resource become the link; exclusive flags keep
        // text inserted at either edge outside the span.
        privacyProtocolSpan.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (protocolClickListener != null) {
                    // The listener receives the tip TextView itself rather than the span.
                    protocolClickListener.onClick(privacyTip);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link colour but drops the underline and any shadow.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTip.setText(privacyProtocolSpan);
        privacyProtocolSpan.setSpan(
                new ForegroundColorSpan(getContext().getColor(R.color.C2_D)),
                10,
                18,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not route touches to the ClickableSpan.
        privacyTip.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight removes the background flash on a tapped link.
        privacyTip.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        privacyTip.setText(privacyProtocolSpan);
    }

    public void setWechatItemClick(View.OnClickListener listener) {
        wechatItem.setOnClickListener(listener);
        // Shows the WeChat and QQ pair and hides both single-option views; setQQItemClick applies
        // the same visibility.
        wechatItem.setVisibility(View.VISIBLE);
        qqItem.setVisibility(View.VISIBLE);
        onlyQQItem.setVisibility(View.GONE);
        onlyWXItem.setVisibility(View.GONE);
    }

    public void setQQItemClick(View.OnClickListener listener) {
        qqItem.setOnClickListener(listener);
        wechatItem.setVisibility(View.VISIBLE);
        qqItem.setVisibility(View.VISIBLE);
        onlyQQItem.setVisibility(View.GONE);
        onlyWXItem.setVisibility(View.GONE);
    }

    public void setOnlyQQItemClick(View.OnClickListener listener) {
        onlyQQItem.setOnClickListener(listener);
        // Hides the pair and leaves only the QQ single option visible.
        wechatItem.setVisibility(View.GONE);
        qqItem.setVisibility(View.GONE);
        onlyQQItem.setVisibility(View.VISIBLE);
        onlyWXItem.setVisibility(View.GONE);
    }

    public void setOnlyWXItemClick(View.OnClickListener listener) {
        onlyWXItem.setOnClickListener(listener);
        // Hides the pair and leaves only the WeChat single option visible.
        wechatItem.setVisibility(View.GONE);
        qqItem.setVisibility(View.GONE);
        onlyQQItem.setVisibility(View.GONE);
        onlyWXItem.setVisibility(View.VISIBLE);
    }

    public void setPrivacyProtocolClick(View.OnClickListener listener) {
        Log.d("LoginDialog", "setPrivacyProtocolClick = " + listener);
        this.protocolClickListener = listener;

    }
}
