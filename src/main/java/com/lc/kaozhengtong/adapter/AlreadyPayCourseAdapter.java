/*
 * Shows purchased CourseBean courses using the same row layout as the class list, with a title, a
 * top-rounded picture and a divider between rows. A tap starts CourseCatalogActivity instead of
 * the class catalog, passing the course id as the "id" extra. The ViewHolder resolves its three
 * views once, so bindView only fills them.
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

public class AlreadyPayCourseAdapter extends EAdapter<CourseBean, AlreadyPayCourseAdapter.ViewHolder> {

    public AlreadyPayCourseAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_already_pay_class));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        //绑定itemview
        final CourseBean bean=get(position);
        holder.item_already_pay_class_tv.setText(bean.getTitle());
        GlideBindAdapter.loadCircleCornersTopImage(holder.item_already_pay_class_iv,R.mipmap.default_arc,bean.getPic());
        // Visibility is reset first because recycled holders keep their last state; with 5 items,
        // only position 4 matches list.size()-1 and loses its divider.
        holder.line.setVisibility(View.VISIBLE);
        if(position==list.size()-1)holder.line.setVisibility(View.GONE);

        //点击事件处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean captured when the row was bound, so the id belongs to the course
                // shown in that row.
                startActivity(new Intent(activity, CourseCatalogActivity.class).putExtra("id",bean.getId()));
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_already_pay_class_tv;
        private ImageView  item_already_pay_class_iv;
        View line;

        //绑定holder属性
        public ViewHolder(View view) {
            super(view);
            item_already_pay_class_iv = view.findViewById(R.id.item_already_pay_class_iv);
            item_already_pay_class_tv = view.findViewById(R.id.item_already_pay_class_tv);
            line = view.findViewById(R.id.line);

        }


    }
}
