/*
 * Builds a non-cancelable dialog that shows the signed-in user's avatar and nickname, read from
 * BaseApplication.mPreferences. Its return button is the only way out: it dismisses the dialog and
 * finishes the host activity.
 */
package com.lc.kaozhengtong.live.weight;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.util.GlideBindAdapter;

public class DetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.over_dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // With cancelable off, neither Back nor an outside touch closes the dialog, so the return
        // button is the only exit.
        mDetailDialog.setCancelable(false);
        TextView tvConfirm = mDetailDialog.findViewById(R.id.tv_return_publish_detail);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                // Dismissing first and then finishing closes both the dialog and the screen that
                // hosts it.
                getActivity().finish();
            }
        });
        ImageView ivAvatar = mDetailDialog.findViewById(R.id.iv_avatar_publish_detail);
        // An empty avatar skips loading, so the layout's own image stays. Otherwise default_avatar
        // is given as the fallback.
        if (!TextUtils.isEmpty(BaseApplication.mPreferences.getUserAvatar())) {
            GlideBindAdapter.loadCircleImage(ivAvatar, R.mipmap.default_avatar, BaseApplication.mPreferences.getUserAvatar());
        }
        TextView tvNickName = mDetailDialog.findViewById(R.id.tv_nickname_publish_detail);
        // An empty name leaves the layout's default text in place.
        if (!TextUtils.isEmpty(BaseApplication.mPreferences.getUserName())) {
            tvNickName.setText(BaseApplication.mPreferences.getUserName());
        }
        return mDetailDialog;
    }
}
