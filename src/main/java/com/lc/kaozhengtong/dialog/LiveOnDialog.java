/*
 * Bottom sheet that lists Tencent IM user profiles through LiveOnAdapter and shows how many there
 * are. The group-master flag is handed to the adapter. Two adapter callbacks, out and item click,
 * are forwarded to listeners that the caller sets. Each forwarded click dismisses the sheet, but
 * only when its listener is present. The listeners are read at click time, so they can be set
 * before or after show.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.LiveOnAdapter;
import com.tencent.imsdk.TIMUserProfile;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class LiveOnDialog extends Dialog {

    /**
     * The constructor argument replaces this empty list. onCreate calls size() on it, so it must
     * not be null.
     */
    private List<TIMUserProfile> list = new ArrayList<>();
    public Activity activity;
    private RecyclerView dialog_live_on_rv;
    private LiveOnAdapter liveOnAdapter;
    private TextView dialog_live_on_tv_num;
    private ImageView dialog_live_on_close;
    /**
     * Stays false when the two-argument constructor is used.
     */
    private boolean isGroupMaster = false;
    OutListener outListener;


    public LiveOnDialog(final Activity activity, List<TIMUserProfile> list) {

        super(activity, R.style.STDialog);
        this.activity = activity;
        this.list = list;
        setCanceledOnTouchOutside(true);
    }

    public LiveOnDialog(final Activity activity, List<TIMUserProfile> list, boolean isGroupMaster) {

        super(activity, R.style.STDialog);
        this.activity = activity;
        this.list = list;
        this.isGroupMaster = isGroupMaster;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_on);
        dialog_live_on_rv = findViewById(R.id.dialog_live_on_rv);
        dialog_live_on_tv_num = findViewById(R.id.dialog_live_on_tv_num);
        dialog_live_on_close = findViewById(R.id.dialog_live_on_close);

        dialog_live_on_rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        liveOnAdapter = new LiveOnAdapter(activity, list);
        // The flag is set on the adapter before it is attached to the RecyclerView.
        liveOnAdapter.setGroupMaster(isGroupMaster);
        // With no outListener set, the click is dropped and the sheet stays open.
        liveOnAdapter.setOutListener(new LiveOnAdapter.OutListener() {
            @Override
            public void outClick(int position) {
                if (outListener != null) {
                    outListener.outClick(position);
                    dismiss();
                }
            }
        });

        // Reads itemClickListener, declared further down, when the click happens. With it unset,
        // the click is dropped and the sheet stays open.
        liveOnAdapter.setItemClickListener(new LiveOnAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                    dismiss();
                }
            }
        });


        dialog_live_on_rv.setAdapter(liveOnAdapter);
        // Concatenating with "" makes a String, avoiding the setText(int) resource-id overload.
        // The count is fixed at onCreate time and does not follow later changes to the list.
        dialog_live_on_tv_num.setText("" + list.size());
        dialog_live_on_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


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
     * Used only when an adapter out click is forwarded.
     */
    public void setOutListener(OutListener outListener) {
        this.outListener = outListener;
    }

    /**
     * Set through setItemClickListener; null means item taps are ignored.
     */
    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the adapter position of an out click.
     */
    public interface OutListener {
        void outClick(int position);
    }

    /**
     * Receives the adapter position of an item tap.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
