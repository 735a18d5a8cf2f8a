/*
 * Shows the page named by the "url" extra in a WebView, under the title from the "title" extra,
 * and turns JavaScript alerts and confirms into the app's own dialog. onCreate reads the extras.
 * Only for a non-empty url does init configure the WebView, install both clients and load the
 * page; otherwise a toast is shown and the view stays blank. The WebViewClient keeps every
 * followed link inside this view and shows the shared loading indicator between page start and
 * page finish.
 */
package com.lc.kaozhengtong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.util.UIUtil;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

public class WebActivity extends BaseActivity {

    @BoundView(R.id.web_act_web)
    WebView web_act_web;

    @BoundView(R.id.base_title_back)
    ImageView base_title_back;

    private Intent intent;

    private String title;
    private String url;

    private AlertDialog confirmDialog;
    /**
     * The dialog buttons write this flag, and the dismiss listener reads it to choose between
     * confirming and cancelling the pending JavaScript result.
     */
    private boolean isCertain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        setBack();
        intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }

        if (!TextUtils.isEmpty(title)) {
            setTitleName(title);
        }

        if (!TextUtils.isEmpty(url)) {
            init();
        } else {
            UtilToast.show("非法地址!");
        }

    }

    private void init() {
        WebSettings webSettings = web_act_web.getSettings();
        // With no settings object, nothing is configured or loaded.
        if (webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The application cache is capped at 1024 * 1024 * 8 bytes, that is 8 MB, and stored under
        // the app's cache directory.
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);

        webSettings.setUserAgentString("");

        // Local file access stays on for the view, but pages loaded from file URLs may not read
        // other files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Wide viewport with overview mode fits the page width to the screen on first load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        web_act_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                web_act_web.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The shared loading indicator is shown at each page start and hidden at each
                // finish.
                Http.getInstance().show(WebActivity.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Http.getInstance().dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The request is not inspected, so every error the WebView reports here shows the
                // same toast.
                UtilToast.show("加载失败");
                super.onReceivedError(view, request, error);
            }
        });
        web_act_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Returning true tells the WebView that the app handles the dialog. The script
                // then waits until the dismiss listener calls confirm or cancel on result.
                showWebDialog(view, message, result, true);
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts reuse the same dialog with the cancel button hidden, so only the confirm
                // button is offered.
                showWebDialog(view, message, result, false);
                return true;
            }
        });

        web_act_web.loadUrl(url);
    }

    /**
     * webView 提示
     */
    private void showWebDialog(WebView view, final String url, final JsResult result, boolean flag) {
        // a dialog closed without pressing a button counts as cancel
        isCertain = false;
        confirmDialog = new AlertDialog.Builder(WebActivity.this).create();
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.window_user, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) contentView);
        final TextView title = contentView.findViewById(R.id.title);
        final TextView content = contentView.findViewById(R.id.content);
        final Button cancel = contentView.findViewById(R.id.cancel);
        final Button certain = contentView.findViewById(R.id.certain);
        title.setText("操作提示");
        // The url parameter carries the JavaScript message text, which becomes the dialog body.
        content.setText("" + url);

        confirmDialog.setView(contentView);


        if (flag) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                isCertain = false;
            }
        });
        certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog delivers its dismiss listener through a posted message, so setting
                // isCertain right after dismiss still takes effect before onDismiss reads it.
                confirmDialog.dismiss();
                isCertain = true;
            }
        });
        // Every path that closes the dialog runs this listener, so the JavaScript result is always
        // settled, as confirm or cancel.
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isCertain) {
                    result.confirm();
                } else {
                    result.cancel();
                }
            }
        });
        confirmDialog.show();

        // The window attributes are changed after show, once the dialog window exists. The width
        // becomes 90% of the screen, for example 972 px on a 1080 px screen, and the height fits
        // the content.
        WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
        params.width = (int) (0.9 * UIUtil.getScreenWidth(this));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmDialog.getWindow().setAttributes(params);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. Only when there is none does the key
        // reach the normal handling that closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_act_web.canGoBack()) {
            web_act_web.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }
}
