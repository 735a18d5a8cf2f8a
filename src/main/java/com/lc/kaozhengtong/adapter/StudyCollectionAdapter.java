/*
 * Shows collected courses as rounded image tiles. Each tap opens CourseCatalogActivity with that
 * course's id. Data comes from the EAdapter list through get(position), and no outside listener is
 * involved.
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

public class StudyCollectionAdapter extends EAdapter<CourseBean, StudyCollectionAdapter.ViewHolder> {
    public StudyCollectionAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_study_collection));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        // Rounds all four corners with radius 10 and shows default_arc until the course picture
        // loads.
        GlideBindAdapter.loadCircleCornersAllImage(holder.item_study_collect_im,R.mipmap.default_arc,get(position).getPic(),10);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read at tap time for the position captured at bind time, so the screen
                // opens for whatever course is at that index then.
                startActivity(new Intent(activity, CourseCatalogActivity.class)
                        .putExtra("id",get(position).getId()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_study_collect_im;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder keeps only the image view. No title or other text is bound.
            item_study_collect_im = itemView.findViewById(R.id.item_study_collect_im);
        }
    }
}
