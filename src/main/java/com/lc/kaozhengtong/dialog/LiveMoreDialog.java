/*
 * Bottom sheet that shows five fixed menu labels in a vertical RecyclerView through
 * LiveMoreAdapter. An item tap passes the adapter's position to OnLiveMoreDialogClickListener
 * without closing the sheet. Only the cancel view, the back key or an outside tap closes it.
 */
package com.lc.kaozhengtong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.LiveMoreAdapter;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class LiveMoreDialog extends Dialog  {

    private TextView live_more_tv_cancel;
    public Activity activity;
    private RecyclerView recyclerView;
    private LiveMoreAdapter liveMoreAdapter;
    /**
     * Filled in onCreate. Positions follow the order of the add calls: "管理员设置" first and "禁言记录"
     * last.
     */
    private List<String> list_more_rcv = new ArrayList<>();
    private OnLiveMoreDialogClickListener onLiveMoreDialogClickListener;


    public LiveMoreDialog(final Activity activity, OnLiveMoreDialogClickListener onLiveMoreDialogClickListener) {

        super(activity, R.style.STDialog);
        this.activity = activity;
        this.onLiveMoreDialogClickListener = onLiveMoreDialogClickListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_more);
        recyclerView = findViewById(R.id.live_more_rcv);
        live_more_tv_cancel = findViewById(R.id.live_more_tv_cancel);
        // Entries are appended to the field's current contents, so the labels and their order are
        // fixed here, not passed in by the caller.
        list_more_rcv.add("管理员设置");
        list_more_rcv.add("敏感词设置");
        list_more_rcv.add("踢人记录");
        list_more_rcv.add("拉黑记录");
        list_more_rcv.add("禁言记录");

        // A vertical, non-reversed linear layout, so position 0 is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        liveMoreAdapter = new LiveMoreAdapter(activity, list_more_rcv);
        recyclerView.setAdapter(liveMoreAdapter);

        // An item tap does not dismiss the sheet; the caller must close it if needed.
        liveMoreAdapter.setOnLiveMoreItemClickListener(new LiveMoreAdapter.OnLiveMoreItemClickListener() {
            @Override
            public void onClickListener(int position) {
                // With a null listener, item taps do nothing.
                if (onLiveMoreDialogClickListener != null) {
                    onLiveMoreDialogClickListener.onListClick(position);
                }

            }
        });
        live_more_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * Anchors to the bottom and inflates through the scale helper with the activity's inflater.
     */
    @Override
    public void setContentView(int layoutResID) {
        Window window = this.getWindow(); // 得到对话框窗口

        // 底部显示
        window.setGravity(Gravity.BOTTOM);

        window.setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) activity.getLayoutInflater().inflate(layoutResID, null)));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the position reported by LiveMoreAdapter for the tapped entry among the five
     * labels.
     */
    public interface OnLiveMoreDialogClickListener {
        void onListClick(int position);
    }
}
