/*
 * A base activity that the app's screens extend. Once a layout is set, BoundViewHelper binds views
 * found anywhere under the window's decor view, so subclasses must call setContentView before they
 * use bound fields. The title-bar helpers look up fixed ids and need a layout that contains them.
 * The class also offers input checks, keyboard hiding and web view setup, plus callbacks kept in a
 * map on AppCallBack that every screen shares, keyed by class.
 */
package com.lc.kaozhengtong.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrilio.helper.app.AppCallBack;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.util.EditUtils;
import com.lc.kaozhengtong.util.UIUtil;

/**
 * Binds the @BoundView fields after setContentView and drives the title bar of each screen.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Points at this same activity; it is set in onCreate and stays null before that.
     */
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views it looks up exist only
        // after inflation.
        BoundViewHelper.boundView(this, getWindow().getDecorView());
    }

    public void setBack() {
        // If the layout has no base_title_back view, findViewById returns null and this call
        // throws.
        findViewById(R.id.base_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitleName(String title) {
        ((TextView) findViewById(R.id.base_title_tv)).setText(title);
    }

    /**
     * This only shows the image and sets its picture; it attaches no click listener.
     */
    public void setTitleRightIv(int resId) {
        ImageView imageView = findViewById(R.id.base_title_right_iv);
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
    }

    public void setTitleRightTv(String text, int color, View.OnClickListener listener) {
        TextView textView = findViewById(R.id.base_title_tv_right);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(listener);
    }

    public boolean isPhoneNum(String phone) {
        // The number must be exactly 11 digits, starting with 1 and then 3 to 9. For example,
        // "13812345678" matches, "12812345678" fails on its second digit, and null gives false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * True when the text holds anything but Chinese, English letters and digits.
     */
    public boolean stringFilter(String str) {
        // The pattern needs at least one character, so "" returns true. "abc中文9" returns false and
        // "a b" returns true because of the space.
        return !str.matches("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$");
    }

    public void setEditTextInhibitInputSpace(EditText editText) {
        EditUtils.setEditTextInhibitInputSpace(editText);
    }

    public void hintKb() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public WebView initWebView(WebView webView, String url) {
        return UIUtil.initWebView(webView, url);
    }

    public void setAppCallBack(AppCallBack appCallBack) {
        // Entries are keyed by the runtime class of the calling screen, so a second call from the
        // same class replaces the first.
        AppCallBack.CALL_BACKS.put(getClass(), appCallBack);
    }

    public AppCallBack getAppCallBack(Class<?> type) {
        return AppCallBack.CALL_BACKS.get(type);
    }
}
