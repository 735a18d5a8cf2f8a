/*
 * Builds recommended-course cards and holds its own context, list and click listener, since it
 * extends RecyclerView.Adapter directly rather than EAdapter. onCreateViewHolder inflates and
 * scales each row. onBindViewHolder fills the image, title and teacher, then picks a time line by
 * course type. Taps are forwarded to the listener set through setmOnItemClickListener, with the
 * row view and its position.
 */
package com.lc.kaozhengtong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class RecommendCourseAdapter extends RecyclerView.Adapter<RecommendCourseAdapter.ViewHolder> {
    private Context context;
    private List<CourseBean> list;
    private OnItemClickListener mOnItemClickListener;

    public RecommendCourseAdapter(Context context, List<CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout_* attributes on the item layout's root. The
        // row's size then comes from the RecyclerView's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_course, null);
        // Runs the inflated tree through the shared screen-scaling helper once per new holder, so
        // recycled rows are not scaled again.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new RecommendCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CourseBean course = list.get(position);
        // 加载图片
        GlideBindAdapter.loadCircleCornersAllImage(holder.item_rec_course_im, R.mipmap.default_arc, course.getPic(), 10);
        holder.item_rec_course_tv_title.setText(course.getTitle());
        holder.item_rec_course_tv_teacher.setText(course.getTeacher());
        // Type 1 shows a schedule, and any other type shows the class hour count. For example,
        // today "今天", start "14:00" and end "15:00" give "今天14:00 - 15:00", while an empty today
        // gives "时间 ：14:00".
        if (course.getType() == 1) {
            if (TextUtils.isEmpty(course.getToday())) {
                holder.item_rec_course_tv_time.setText("时间 ：" + course.getStart_time());
            } else {
                holder.item_rec_course_tv_time.setText(course.getToday() + course.getStart_time() + " - " + course.getEnd_time());
            }

        } else {
            holder.item_rec_course_tv_time.setText("课时 ：" + course.getClass_hour());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Passes the clicked view, which is the item view, and the position captured
                    // when the row was bound.
                    mOnItemClickListener.onItemClickListener(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_rec_course_im)
        ImageView item_rec_course_im;
        @BoundView(R.id.item_rec_course_tv_title)
        TextView item_rec_course_tv_title;
        @BoundView(R.id.item_rec_course_tv_teacher)
        TextView item_rec_course_tv_teacher;
        @BoundView(R.id.item_rec_course_tv_time)
        TextView item_rec_course_tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            // BoundViewHelper fills the four annotated views from this item view.
            BoundViewHelper.boundView(this, itemView);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
