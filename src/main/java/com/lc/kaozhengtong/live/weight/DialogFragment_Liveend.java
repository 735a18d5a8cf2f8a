/*
 * Shows a non-cancelable end-of-live dialog with an avatar, name and content text taken from the
 * "head", "name" and "content" arguments. The back text view dismisses the dialog and finishes the
 * host activity. The hardware Back key is consumed by onKey and passed to an optional listener set
 * through setListener, so the caller decides what Back does. Arguments must be attached before the
 * dialog is created, because onCreateDialog reads them directly.
 */
package com.lc.kaozhengtong.live.weight;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.util.GlideBindAdapter;

public class DialogFragment_Liveend extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Log tag for the lifecycle traces below.
     */
    private String TAG = "直播间结束dialog";

    private RelativeLayout rl_container;
    private ImageView iv_bg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(TAG, "onCreateDialog: ");
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.over_dialog);
        mDetailDialog.setContentView(R.layout.eric_dialogfragment_liveend);
        mDetailDialog.setCancelable(false);
        // Registering this fragment as key listener routes Back presses to onKey instead of the
        // default handling.
        mDetailDialog.setOnKeyListener(this);

        // getArguments() returns null when no arguments were set, so these calls then throw.
        String head = getArguments().getString("head");
        String name = getArguments().getString("name");
        String content = getArguments().getString("content");

        rl_container = mDetailDialog.findViewById(R.id.rl_container);
        ImageView iv_head = mDetailDialog.findViewById(R.id.iv_head);
        TextView tv_name = mDetailDialog.findViewById(R.id.tv_name);
        TextView tv_attention = mDetailDialog.findViewById(R.id.tv_attention);
        TextView tv_back = mDetailDialog.findViewById(R.id.tv_back);
        TextView dialog_tv_content = mDetailDialog.findViewById(R.id.dialog_tv_content);

        // default_avatar_round is given as the fallback image for the head URL.
        GlideBindAdapter.loadCircleImage(iv_head, R.mipmap.default_avatar_round, head);
        tv_name.setText(name);
        dialog_tv_content.setText(content);

        // Same exit path as Back-with-listener could choose, but fixed: dismiss, then finish the
        // activity.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });
        return mDetailDialog;

    }

    /**
     * Returning true for KEYCODE_BACK consumes the key so the dialog stays open unless the
     * listener acts. Any other key returns false and gets normal handling.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) listener.onClick(DialogFragment_Liveend.this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The callback receives the fragment itself, so the caller can dismiss it or inspect it.
     */
    public interface OnClickListener {
        void onClick(DialogFragment dialogFragment);
    }

    /**
     * Null until setListener is called. While null, Back is still consumed and does nothing.
     */
    private DialogFragment_Liveend.OnClickListener listener;

    public void setListener(DialogFragment_Liveend.OnClickListener listener) {
        this.listener = listener;
    }


}
