/*
 * Lists contacts from KeFuBean items, each with a nickname and an avatar with rounded corners. A
 * tap on a row opens a one-to-one chat through ChatActivity.startC2CChat with the contact's id.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.KeFuBean;
import com.lc.kaozhengtong.chat.ChatActivity;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class MessageKeFuAdapter extends EAdapter<KeFuBean, MessageKeFuAdapter.ViewHolder> {


    public MessageKeFuAdapter(Activity context, List<KeFuBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_message));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        holder.name.setText(get(position).getNickname());
        GlideBindAdapter.loadCircleCornersAllImage(holder.avatar, R.mipmap.default_avatar, get(position).getHead_pic(), 10);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read through get(position) when tapped, unlike the name and avatar
                // read during bind. It reflects whichever item sits at the captured position at
                // that moment.
                ChatActivity.startC2CChat(activity, get(position).getId());
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so bindView only sets content.
            name = itemView.findViewById(R.id.message_name);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }

}
