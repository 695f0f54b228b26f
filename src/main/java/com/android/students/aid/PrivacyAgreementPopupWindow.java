/*
 * Builds a full-screen popup that shows a privacy notice parsed from HTML and reports the user's
 * choice to a PrivacyAgreementListener. The constructor stores the context and listener, then
 * initView inflates the layout and wires every handler, so the listener must be non-null before
 * any tap. Tapping a link in the notice calls setTour with that link's URL, while the cancel and
 * confirm buttons call setPrivacy with false or true; every one of these paths then dismisses the
 * popup.
 */
package com.android.students.aid;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PrivacyAgreementPopupWindow extends PopupWindow {
    Context mContext;
    View view;
    PrivacyAgreementListener listener;

    public PrivacyAgreementPopupWindow(Context mContext, PrivacyAgreementListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.layout_popupwindow_privacy_agreement_toast, null);
        // Lets the window extend past the screen edges, so the match-parent size can also cover
        // areas such as the status bar.
        setClippingEnabled(false);
        setContentView(view);
        //设置PopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        //弹出窗体不获取焦点
        setFocusable(false);
        //点击其他区域不消失
        setOutsideTouchable(false);
        TextView tvTop = view.findViewById(R.id.tv_top_a);
        Spanned spanned = Html.fromHtml("感谢您对我方的信任，我们将按法律法规要求，采取严格的安全保护措施，保护您的个人隐私信息。在此，我们郑重的提醒您:\n" +
                "            <br>            1.在您使用我方提供的服务时，建议您详细阅读本用户隐私政策，详细了解我方收集、存储、使用、披露和保护您的个人信息的举措，进而帮助您更好地保护您的隐私。\n" +
                "            <br>            2.根据相关法律法规要求，网络产品、服务具有收集用户信息功能的，其提供者应当向用户明示并取得同意。我方特通过本隐私权政策明确向您告知，并请您知晓我方如何使用用户的必要信息，进而为您提供更好的服务。\n" +
                "            <br>            3.在使用我方各项产品或服务前，请您务必仔细阅读并透彻理解<font color=\"#FF9800\"><a href= \"http://www.agreements.example/agreement-user.html\">《用户协议》</a ></font>和<font color=\"#FF9800\"><a href= \"http://www" +
                ".agreements" +
                ".example/agreement-privacy.html\">《个人信息保护政策》</a ></font>" +
                "，如果您不同意本隐私政策的任何内容，您应当立即停止使用我方平台服务。当您使用我方提供的任一服务时，即表示您已同意我们按照本隐私权政策来合法收集、使用和保护您的个人信息。如对本政策内容有任何疑问、意见或建议，您可以及时通过400-000-0000与我们取得联系。");
        //将<a>标签的URLSpan替换为自定义点击span，保留其他标签样式
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Both lengths are equal because the builder copies the parsed text; each anchor tag in
        // the HTML yields one URLSpan, so this finds two here.
        URLSpan[] urlSpans = builder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            // Copying the start, end and flags places the replacement span over exactly the same
            // link text, keeping its range and behaviour at the edges.
            builder.setSpan(new MyURLSpan(urlSpan.getURL(), listener, this), builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), builder.getSpanFlags
                    (urlSpan));
            //去除URLSpan
            builder.removeSpan(urlSpan);
        }
        tvTop.setText(builder);
        tvTop.setMovementMethod(new ScrollingMovementMethod());
        // This call replaces the scrolling method set just above; LinkMovementMethod itself
        // extends the scrolling method, so the text still scrolls and taps on link text now reach
        // MyURLSpan.
        tvTop.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining reports false before the popup closes; the confirm button below
                // reports true the same way.
                listener.setPrivacy(false);
                dismiss();
            }
        });
        view.findViewById(R.id.tv_submit_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setPrivacy(true);
                dismiss();
            }
        });
    }


    /**
     * Handles a tap on link text by passing its URL to the listener rather than opening it, and
     * holds the popup so it can close it afterwards.
     */
    private static class MyURLSpan extends ClickableSpan {
        private String mUrl;
        private PrivacyAgreementListener listener;

        PrivacyAgreementPopupWindow popupWindow;

        MyURLSpan(String url, PrivacyAgreementListener listener, PrivacyAgreementPopupWindow win) {
            mUrl = url;
            popupWindow = win;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.setTour(mUrl);
            popupWindow.dismiss();
        }
    }
}
