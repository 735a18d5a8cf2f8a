/*
 * Abstract bottom sheet with photo, album and cancel entries. Subclasses supply onCamera and
 * onAlbum. In onCreate, each of the three views first gets this dialog as its click listener, then
 * a shared anonymous listener replaces it. That listener routes album and photo taps to the
 * abstract hooks and then dismisses on every tap, cancel included.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.BaseBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class HeadPortraitDialog extends Dialog implements
        View.OnClickListener {

    protected View rootView;
    private List<BaseBean> giftList = new ArrayList<>();
    private TextView photoBut;
    private TextView albumBut;

    private TextView cancelBut;

    private Activity activity;
    protected TextView activeDialogPhoto;
    protected TextView activeDialogAlbum;
    protected TextView activeDialogCancel;

    public HeadPortraitDialog(final Activity activity) {

        super(activity, R.style.STDialog);
        this.activity = activity;

        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_head_portrait);

        photoBut =  findViewById(R.id.active_dialog_photo);
        albumBut =  findViewById(R.id.active_dialog_album);
        cancelBut =  findViewById(R.id.active_dialog_cancel);

        photoBut.setOnClickListener(this);
        albumBut.setOnClickListener(this);
        cancelBut.setOnClickListener(this);
        // A cancel tap matches no case, so it only reaches the dismiss. For album and photo, the
        // hook runs before the dialog closes.
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.active_dialog_album:
                        onAlbum();
                        break;
                    case R.id.active_dialog_photo:
                        onCamera();
                        break;

                }
                dismiss();
            }
        };
        // Setting these listeners replaces the ones set above, so the three views report to this
        // listener and not to the class's onClick.
        findViewById(R.id.active_dialog_photo).setOnClickListener(dismissListener);
        findViewById(R.id.active_dialog_album).setOnClickListener(dismissListener);
        findViewById(R.id.active_dialog_cancel).setOnClickListener(dismissListener);

    }

    /**
     * Called from the shared click listener when the photo entry is tapped, just before the
     * dismiss.
     */
    protected abstract void onCamera();

    /**
     * Called when the album entry is tapped, before the dismiss.
     */
    protected abstract void onAlbum();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Places the sheet at the bottom. The activity passed to the constructor supplies the
     * inflater.
     */
    @Override
    public void setContentView(int layoutResID) {
        Window window = this.getWindow(); // 得到对话框窗口
        // 底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    /**
     * None of the three entries reach this method, because their listeners were replaced in
     * onCreate.
     */
    @Override
    public void onClick(View v) {

    }
}
