/*
 * Shows the service agreement in a WebView loaded from Conn.SERVICE + Conn.MEMBER_AGREEMENT, with
 * the shared Http loading indicator shown while a page loads. The cancel button closes the screen.
 * The confirm button opens RegisteredActivity and then closes this screen, so going back skips the
 * agreement.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.conn.Conn;
import com.lc.kaozhengtong.base.BaseActivity;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

/**
 * 功能描述：协议
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    @BoundView(R.id.protocol_web)
    WebView protocol_web;
    @BoundView(value = R.id.protocol_btn_cancel,isClick = true)
    Button protocol_btn_cancel;
    @BoundView(value = R.id.protocol_btn_sure,isClick = true)
    Button protocol_btn_sure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        setBack();
        setTitleName("考证通服务协议");
        init();
    }

    private void init(){
        WebSettings webSettings = protocol_web.getSettings();
        // Without settings, init returns early and the page is never loaded.
        if (webSettings == null)
            return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // The app cache is limited to 8 * 1024 * 1024 = 8388608 bytes and lives in the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024L);
        String appCachePath = this.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);

        //不保存登录密码
        webSettings.setSavePassword(false);

        webSettings.setSupportZoom(true);
        webSettings.setUserAgentString("");

        // 允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 禁止文件URL跨域访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Together with the previous setting, this stops file: pages from reading other file: URLs
        // or any other origin, while setAllowFileAccess still permits file access itself.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // 设置布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // onPageStarted and onPageFinished show and hide the same Http indicator.
        protocol_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                Http.getInstance().show(ProtocolActivity.this);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                Http.getInstance().dismiss();
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload exists on API 23 and later and also fires for failed subresources,
                // so one broken image can still raise the toast.
                UtilToast.show("加载失败");
                super.onReceivedError(view, request, error);
            }
        });
        protocol_web.loadUrl(Conn.SERVICE + Conn.MEMBER_AGREEMENT);
    }


    @Override
    public void onClick(View v) {
        // Cancel only closes the screen, and confirm moves on to registration.
        if (v.getId() == R.id.protocol_btn_cancel) {
            finish();
        }else if (v.getId() == R.id.protocol_btn_sure){
            startActivity(new Intent(ProtocolActivity.this,RegisteredActivity.class));
            finish();
        }
    }
}
