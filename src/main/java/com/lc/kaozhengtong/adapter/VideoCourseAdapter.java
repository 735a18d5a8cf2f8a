/*
 * Builds video-course cards that show title, class hours, learner count, description, price and
 * cover image, and opens CourseCatalogActivity on tap. bindView reads one CourseBean, hides the
 * learner count when the price parses to zero, and captures that bean for the click handler. Rows
 * come from the EAdapter list through get(position).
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
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class VideoCourseAdapter extends EAdapter<CourseBean, VideoCourseAdapter.ViewHolder> {

    public VideoCourseAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_video_course));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        // Captured as final so the click handler opens the course bound here, not whatever item
        // sits at this position later.
        final CourseBean bean = get(position);
        holder.title.setText(bean.getTitle());
        // Class hour and learner count are shown as the bean returns them, after fixed labels.
        holder.courseTime.setText("课时 : " + bean.getClass_hour());
        holder.peopleNum.setText("学习人数 : " + bean.getStudy_num());
        holder.titleText.setText(bean.getContent());
        holder.videoPrice.setText("￥" + bean.getPrice());
        // The price string must parse as a double: a non-numeric value throws
        // NumberFormatException and null throws NullPointerException. "0" and "0.00" both compare
        // equal to 0 and hide the learner count, while "9.9" shows it.
        if (Double.parseDouble(bean.getPrice()) == 0) {
            holder.peopleNum.setVisibility(View.GONE);
        } else {
            holder.peopleNum.setVisibility(View.VISIBLE);
        }
        // Only the top corners are rounded, with default_arc as the placeholder.
        GlideBindAdapter.loadCircleCornersTopImage(holder.avatar, R.mipmap.default_arc, bean.getPic());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the captured bean's id as the "id" extra.
                startActivity(new Intent(activity, CourseCatalogActivity.class)
                        .putExtra("id", bean.getId()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        TextView courseTime;

        TextView peopleNum;

        TextView titleText;

        TextView videoPrice;
        ImageView avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // All six views are looked up by id once, when the holder is created.
            title = itemView.findViewById(R.id.title);
            courseTime = itemView.findViewById(R.id.course_time);
            peopleNum = itemView.findViewById(R.id.people_num);
            titleText = itemView.findViewById(R.id.title_text);
            videoPrice = itemView.findViewById(R.id.video_price);
            avatar = itemView.findViewById(R.id.avatar);
        }

    }

}
