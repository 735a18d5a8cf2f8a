/*
 * A consent dialog built on the library BaseDialog. The constructor sets the layout, fills in the
 * notice and wires up the buttons, so the dialog is complete before it is shown. The two anchors
 * in the notice are turned into ClickableSpans, and the href text of each one selects which
 * AgreementBean URL opens in WebActivity. Subclasses supply onSubmit and oncancel, and each runs
 * before the dialog closes.
 */
package com.lc.kaozhengtong.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.bean.AgreementBean;
import com.fenrilio.helper.dialog.BaseDialog;

public abstract class TipsDialog extends BaseDialog {
    private TextView tv_name;

    /**
     * Must be set through setAgreementBean before the user taps a link, because the span reads
     * getFwxy or getYszc from it at click time.
     */
    private AgreementBean agreementBean;
    private Context context;

    public void setAgreementBean(AgreementBean agreementBean) {
        this.agreementBean = agreementBean;
    }

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tips);
        // Outside taps leave the dialog open.
        setCanceledOnTouchOutside(false);
        this.context = context;
        tv_name = findViewById(R.id.tv_name);

        tv_name.setText(Html.fromHtml("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：访问您的地理位置、获取您的相册内容等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在您的手机号中查看、变更、删除个人信息并管理你的授权。你可阅读<font color='#E84C09'><a href='用户协议'>《用户协议》</a></font>和<font color='#E84C09'><a href='隐私政策'>《隐私政策》</a></font>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"));
        // LinkMovementMethod lets the TextView pass taps to the spans in its text; without it,
        // taps on the links would do nothing.
        tv_name.setMovementMethod(LinkMovementMethod.getInstance());

        // Replaces the plain parsed text with the version whose anchors are ClickableSpans.
        tv_name.setText(getClickableHtml("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：访问您的地理位置、获取您的相册内容等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在您的手机号中查看、变更、删除个人信息并管理你的授权。你可阅读<font color='#E84C09'><a href='用户协议'>《用户协议》</a></font>和<font color='#E84C09'><a href='隐私政策'>《隐私政策》</a></font>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oncancel();
                dismiss();
            }
        });

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
                dismiss();
            }
        });

    }

    /**
     * Reads start, end and flags before removeSpan, because a removed span no longer reports its
     * range. The new span takes the same range and flags.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                String keyword = urlSpan.getURL();
                System.out.println(keyword);
                // The href value acts as the keyword. "用户协议" opens the URL from getFwxy and "隐私政策"
                // the URL from getYszc, each with a matching title extra; any other href does
                // nothing.
                if (keyword.equals("用户协议")) {
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("title", "用户协议")
                            .putExtra("url", agreementBean.getFwxy())
                    );
                } else if (keyword.equals("隐私政策")) {
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("title", "隐私政策")
                            .putExtra("url", agreementBean.getYszc())
                    );
                }

            }

            // Does not call super, so neither the default link color nor the underline is applied,
            // and the text keeps the color from the surrounding font tag.
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    /**
     * Parses the HTML, copies it into a mutable builder and replaces each URLSpan with a
     * ClickableSpan. getSpans returns an array, so removing spans inside the loop does not disturb
     * the iteration; for this notice two spans are found.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Runs when tv_submit is tapped, just before dismiss.
     */
    public abstract void onSubmit();

    /**
     * Runs when tv_cancel is tapped, just before dismiss.
     */
    public abstract void oncancel();

}
