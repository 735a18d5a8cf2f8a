/*
 * Lists invited friends from MyFriendBean items. Each row shows the nickname, username, creation
 * time and parent username, with the head picture loaded as a circle. BoundViewHelper fills the
 * ViewHolder's @BoundView fields in its constructor, and bindView only copies bean values into
 * them.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.MyFriendBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;

import java.util.List;

public class InviteFriendAdapter extends EAdapter<MyFriendBean, InviteFriendAdapter.ViewHolder> {

    public InviteFriendAdapter(Activity context, List<MyFriendBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_invite_friend));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        MyFriendBean b = get(position);
        holder.item_friends_name.setText(b.getNickname());
        holder.item_friends_phone_tv.setText(b.getUsername());
        holder.item_friends_tv_time.setText(b.getCreate_time());
        holder.item_friends_tv_up_name.setText(b.getParent_username());
        // R.mipmap.default_square is passed as the default image and getHead_pic() as the address
        // loaded into the circular avatar.
        GlideBindAdapter.loadCircleImage(holder.avatar,R.mipmap.default_square,b.getHead_pic());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BoundView(R.id.avatar) ImageView avatar;
        @BoundView(R.id.item_friends_name) private TextView item_friends_name;
        @BoundView(R.id.item_friends_phone_tv) TextView item_friends_phone_tv;
        @BoundView(R.id.item_friends_tv_time) TextView item_friends_tv_time;
        @BoundView(R.id.item_friends_tv_up_name) TextView item_friends_tv_up_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by their ids. bindView relies on this
            // having run, since the fields are otherwise null.
            BoundViewHelper.boundView(this, itemView);
        }

    }

}
