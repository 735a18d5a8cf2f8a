/*
 * Shows followed courses as rounded tiles, each with a status badge overlaid. bindView loads the
 * course picture, picks the badge from the broadcast status string, and opens
 * CourseCatalogActivity with the course id on tap. The list and activity come from EAdapter, and
 * items are read through get(position).
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class StudyFouceAdapter extends EAdapter<CourseBean, StudyFouceAdapter.ViewHolder> {
    public StudyFouceAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_study_fouce));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        // Radius 10 on all corners, with default_arc as the placeholder.
        GlideBindAdapter.loadCircleCornersAllImage(holder.item_study_focus_im,R.mipmap.default_arc,get(position).getPic(),10);

        // The status is compared as a string. A null status throws NullPointerException, since
        // equals is called on it. Only "1" and "2" get their own badges, and every other value,
        // including "" or "3", gets the third one.
        String type = get(position).getBroadcast_status();
        if (type.equals("1")) {
            holder.item_study_focus_im_status.setImageResource(R.mipmap.dzg);

        } else if (type.equals("2")) {
            holder.item_study_focus_im_status.setImageResource(R.mipmap.zbz);
        } else {
            holder.item_study_focus_im_status.setImageResource(R.mipmap.yjs);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course id is read at tap time for the bound position.
                startActivity(new Intent(activity, CourseCatalogActivity.class)
                        .putExtra("id",get(position).getId()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_study_focus_im;
        private ImageView item_study_focus_im_status;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both image views are looked up once per holder and reused when the row is recycled.
            item_study_focus_im = itemView.findViewById(R.id.item_study_focus_im);
            item_study_focus_im_status = itemView.findViewById(R.id.item_study_focus_im_status);
        }
    }
}
