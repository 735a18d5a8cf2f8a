/*
 * Shows live-room members as round avatars, one per TIMUserProfile in the list. Each bind loads
 * the profile's face URL through GlideBindAdapter.loadCircleImage, passing default_avatar_round as
 * the default image resource.
 */
package com.lc.kaozhengtong.live.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.EAdapter;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public class LivePersonAdapter extends EAdapter<TIMUserProfile, LivePersonAdapter.ViewHolder> {
    public LivePersonAdapter(Activity activity, List data) {
        super(activity, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_live_person));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // Only the avatar is bound; the profile's name and other fields are not shown.
        GlideBindAdapter.loadCircleImage(holder.item_live_person_iv, R.mipmap.default_avatar_round, get(position).getFaceUrl());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_live_person_iv;

        public ViewHolder(View view) {
            super(view);
            item_live_person_iv = view.findViewById(R.id.item_live_person_iv);
        }
    }
}
