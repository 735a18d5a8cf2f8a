/*
 * Shows live course cards from CourseBean items, each with a title, time text, teacher line and
 * cover image with rounded top corners. Tapping a card opens CourseCatalogActivity with the course
 * id in the "id" extra. The id comes from the bean held when the card was bound.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class LiveCourseAdapter extends EAdapter<CourseBean, LiveCourseAdapter.ViewHolder> {

    public LiveCourseAdapter(Activity context, List<CourseBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_live_course));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        final CourseBean b = get(position);
        holder.live_course_title.setText(b.getTitle());
        //今天的课程
        //另一天的课程
        if (!TextUtils.isEmpty(b.getToday())) {
            holder.speak_time.setText(b.getToday() + b.getStart_time() + "-" + b.getEnd_time());
        } else {
            holder.speak_time.setText(b.getStart_time());
        }
        holder.speecher_title.setText("主讲:" + get(position).getTeacher());
        GlideBindAdapter.loadCircleCornersTopImage(holder.simpleDraweeView, R.mipmap.default_arc, b.getPic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b is final, so the listener keeps the course from this bind rather than looking
                // it up by position when tapped.
                startActivity(new Intent(activity, CourseCatalogActivity.class).putExtra("id", b.getId()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView simpleDraweeView;
        private TextView live_course_title;
        private TextView speecher_title;
        private TextView speak_time;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cover image is found under the avatar id in the item layout.
            simpleDraweeView = itemView.findViewById(R.id.avatar);
            live_course_title = itemView.findViewById(R.id.live_course_title);
            speecher_title = itemView.findViewById(R.id.speecher_title);
            speak_time = itemView.findViewById(R.id.speak_time);
        }
    }
}
