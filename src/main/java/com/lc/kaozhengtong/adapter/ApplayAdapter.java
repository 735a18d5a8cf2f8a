/*
 * Shows ApplyBean entries as banner-style rows, each with a rectangular picture behind a
 * placeholder and a caption made of a fixed prefix plus the item title. Tapping a row opens
 * WebActivity, passing the item's title and jump link as extras.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.bean.ApplyBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class ApplayAdapter extends EAdapter<ApplyBean, ApplayAdapter.ViewHolder> {

    public ApplayAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_applay));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        //绑定itemview
        GlideBindAdapter.loadRectResImage(holder.simpleDraweeView, R.mipmap.default_long, get(position).getPic_url());
        // The fixed prefix and a space come before the title.
        holder.item_apply_tv.setText("在线报考 "+get(position).getTitle());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title and URL are both looked up with get(position) when the row is tapped.
                startActivity(new Intent(activity, WebActivity.class)
                .putExtra("title",get(position).getTitle())
                .putExtra("url",get(position).getJump_link()));
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_apply_tv;
        private ImageView simpleDraweeView;


        public ViewHolder(View view) {
            super(view);
            simpleDraweeView = view.findViewById(R.id.item_apply_iv);
            item_apply_tv = view.findViewById(R.id.item_apply_tv);

        }
    }
}
