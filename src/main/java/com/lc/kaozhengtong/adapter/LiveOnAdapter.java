/*
 * Lists members of a live session as TIMUserProfile entries with a round avatar and a name. A kick
 * button appears only after setGroupMaster(true). Two optional callbacks get the row position:
 * OutListener for the kick button and ItemClickListener for the whole row, and both fields are
 * read at click time. setGroupMaster affects only later binds, so rows already on screen keep
 * their old button visibility until they are bound again.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public class LiveOnAdapter extends EAdapter<TIMUserProfile, LiveOnAdapter.ViewHolder> {
    OutListener outListener;
    ItemClickListener itemClickListener;
    /**
     * Defaults to false, so the kick button stays hidden until owner status is set.
     */
    private boolean isGroupMaster = false;

    public LiveOnAdapter(Activity context, List<TIMUserProfile> list) {
        super(context, list);
    }


    public void setGroupMaster(boolean groupMaster) {
        isGroupMaster = groupMaster;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_live_on));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        GlideBindAdapter.loadCircleImage(holder.item_live_on_iv, R.mipmap.default_avatar_round, get(position).getFaceUrl());
        // A profile with an empty or null nickname falls back to a visitor prefix followed by
        // getIdentifier().
        if (TextUtils.isEmpty(get(position).getNickName())) {
            holder.item_live_on_tv.setText("游客:" + get(position).getIdentifier());
        } else {
            holder.item_live_on_tv.setText(get(position).getNickName());
        }
        //如果自己是直播的群主就显示踢出群成员,不是就隐藏
        if (isGroupMaster) {
            // Both branches set visibility explicitly, because a recycled row may still carry the
            // state of an earlier bind.
            holder.item_live_on_out.setVisibility(View.VISIBLE);
        } else {
            holder.item_live_on_out.setVisibility(View.GONE);
        }

        holder.item_live_on_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the kick button does nothing.
                if (outListener != null) {
                    outListener.outClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured at bind time; the profile itself is not handed
                    // over, so the receiver looks it up by that index.
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_live_on_iv;
        private TextView item_live_on_tv;
        private ImageView item_live_on_out;

        public ViewHolder(View itemView) {
            super(itemView);
            item_live_on_iv = itemView.findViewById(R.id.item_live_on_iv);
            item_live_on_tv = itemView.findViewById(R.id.item_live_on_tv);
            item_live_on_out = itemView.findViewById(R.id.item_live_on_out);
        }
    }

    public void setOutListener(OutListener outListener) {
        this.outListener = outListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //踢出群成员的点击监听
    public interface OutListener {
        void outClick(int position);
    }

    //条目的点击监听
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
