/*
 * Shows one row per course item: its title plus a live-status badge for live items, and forwards
 * row taps to the base class's click listener. Views are looked up once in the holder and
 * refreshed in every bindView.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.CourseSecondaryBean;

import java.util.List;

public class CourseSecondaryAdapter extends EAdapter<CourseSecondaryBean, CourseSecondaryAdapter.ViewHolder> {

    public CourseSecondaryAdapter(Activity activity, List<CourseSecondaryBean> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_course_secondary));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getTitle());

        // Hide the badge first because holders are reused, so a badge from an earlier live row
        // would otherwise remain on a non-live row.
        holder.item_living_status.setVisibility(View.GONE);
        // Only type "1" rows get a badge: pre_broadcast 1 shows weikaibo, 2 shows living_on, and
        // any other value, such as 0 or 3, shows living_off.
        if (list.get(position).getType().equals("1")) {
            if (list.get(position).getPre_broadcast() == 1) {// 直播未开始
                holder.item_living_status.setVisibility(View.VISIBLE);
                holder.item_living_status.setImageResource(R.mipmap.weikaibo);
            } else if (list.get(position).getPre_broadcast() == 2) {// 直播中
                holder.item_living_status.setVisibility(View.VISIBLE);
                holder.item_living_status.setImageResource(R.mipmap.living_on);
            } else {//直播结束

                holder.item_living_status.setVisibility(View.VISIBLE);
                holder.item_living_status.setImageResource(R.mipmap.living_off);
            }
        } else {
            holder.item_living_status.setVisibility(View.GONE);
        }

        // The listener gets the position captured at bind time, not a position looked up when the
        // tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickedListener != null) {
                    onItemClickedListener.onItemClicked(position);
                }
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView item_living_status;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.course_secondary_title);
            item_living_status = itemView.findViewById(R.id.item_living_status);
        }
    }
}
