/*
 * Static helpers for dp-to-pixel conversion, screen width, text measuring and WebView setup, plus
 * instance helpers that need the activity's resources and inflater. These instance helpers set
 * images and colours, create transparent full-screen popups and inflate scaled layouts.
 */
package com.lc.kaozhengtong.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

public class UIUtil {


    Activity activity;

    public UIUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 1.5 gives 15.5, and the cast yields 15.
     */
    public static int dip2px(Context context, double dp) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * JavaScript stays off. The client is only attached when url is non-empty, and it keeps every
     * followed link inside this WebView.
     */
    public static WebView initWebView(WebView wv_content, String url) {
        wv_content.getSettings().setJavaScriptEnabled(false);
        wv_content.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_content.setHorizontalScrollBarEnabled(false);
        wv_content.setVerticalScrollBarEnabled(false);
        if (url != null && !url.equals("")) {
            wv_content.loadUrl(url);
            wv_content.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Any resource error, including one for a sub-resource, hides the whole
                    // WebView.
                    if (error != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            });
        }

        wv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_content.setFocusable(false);

        return wv_content;
    }

    /**
     * 得到显示文本宽度
     *
     * @param text    String型
     */
    public static final float getTextWidth(Context context, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dip2px(context, 10));
        return paint.measureText(text);
    }

    public void setCheckImg(ImageView imageView, int resId) {
        imageView.setBackground(activity.getResources().getDrawable(resId));
    }

    public void setTextColor(TextView textView, int color) {
        textView.setTextColor(activity.getResources().getColor(color));
    }

    public PopupWindow initPopWindow(View view) {
        // The fourth argument makes the window focusable. Together with the transparent background
        // below, this lets the back key or a touch outside the content close it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的透明背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
        return popupWindow;
    }

    /**
     * Inflates with no parent, so the root's layout params are dropped, then returns the view
     * after ScaleScreenHelperFactory's loadViewGroup has been applied.
     */
    public View loadView(int contentViewId){
        View view = activity.getLayoutInflater().inflate(contentViewId,null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return view;
    }
}
