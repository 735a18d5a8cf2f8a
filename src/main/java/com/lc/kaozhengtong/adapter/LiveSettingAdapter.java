/*
 * Shows rows for a live-session settings list whose extra control depends on the type given to the
 * constructor. Type 126 shows a right arrow, 125 a remove button and 124 a silence button; any
 * other value leaves the controls as the layout declares them. The name and avatar are set to
 * fixed values in bindView rather than taken from the String items. Both buttons report to the
 * single OnLiveSettingItemClickListener with only the position, so the callback itself does not
 * say which button was tapped.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class LiveSettingAdapter extends EAdapter<String, LiveSettingAdapter.ViewHolder> {

    private OnLiveSettingItemClickListener onLiveSettingItemClickListener;
    private int type; //可以区别是 私信界面 禁言界面 踢出群界面


    public LiveSettingAdapter(Activity context, List<String> list, int type) {
        super(context, list);
        // Set once here; no method changes it later.
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_live_setting));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        holder.live_setting_tv_name.setText("王小明");
        GlideBindAdapter.loadCircleImage(holder.live_setting_iv_avatar,R.mipmap.default_avatar,"");

        // The codes are compared as literals, and a type outside 124 to 126 changes no visibility.
        if (type == 126) {//私信
            //私信显示右边箭头
            holder.live_setting_iv_arrow.setVisibility(View.VISIBLE);

        } else if (type == 125) { //踢出群
            //踢出群显示踢出群按钮
            holder.live_setting_tv_out.setVisibility(View.VISIBLE);
        } else if (type == 124) {//禁言
            //禁言显示禁言按钮
            holder.live_setting_tv_out_silence.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to both buttons whatever the type, including a button that stays
        // hidden.
        holder.live_setting_tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveSettingItemClickListener != null) {
                    onLiveSettingItemClickListener.onClickListener(position);
                }
            }
        });
        holder.live_setting_tv_out_silence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveSettingItemClickListener != null) {
                    onLiveSettingItemClickListener.onClickListener(position);
                }
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView live_setting_tv_name;
        TextView live_setting_tv_out;
        TextView live_setting_tv_out_silence;
        ImageView live_setting_iv_avatar;
        ImageView live_setting_iv_arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            live_setting_tv_name = itemView.findViewById(R.id.live_setting_tv_name);
            live_setting_tv_out = itemView.findViewById(R.id.live_setting_tv_out);
            live_setting_tv_out_silence = itemView.findViewById(R.id.live_setting_tv_out_silence);
            live_setting_iv_avatar = itemView.findViewById(R.id.live_setting_iv_avatar);
            live_setting_iv_arrow = itemView.findViewById(R.id.live_setting_iv_arrow);
        }
    }

    public interface OnLiveSettingItemClickListener {
        void onClickListener(int position);
    }


    /**
     * Stores the callback that both button listeners read at click time. A null value makes taps
     * do nothing.
     */
    public void setOnLiveMoreItemClickListener(OnLiveSettingItemClickListener onLiveMoreItemClickListener) {
        this.onLiveSettingItemClickListener = onLiveMoreItemClickListener;
    }
}
