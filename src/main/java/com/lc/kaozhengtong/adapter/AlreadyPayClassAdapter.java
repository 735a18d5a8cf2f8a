/*
 * Lists purchased CourseBean courses, each row showing the course title and a top-rounded picture.
 * The divider is hidden on the last row only. Tapping a row opens ClassCatalogActivity with the
 * course id. Rows are inflated from R.layout.item_already_pay_class, and the ViewHolder finds the
 * title, image and divider views once.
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
import com.lc.kaozhengtong.activity.ClassCatalogActivity;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class AlreadyPayClassAdapter extends EAdapter<CourseBean, AlreadyPayClassAdapter.ViewHolder> {

    public AlreadyPayClassAdapter(Activity activity, List list) {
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
        // The divider is set back to visible before the last-row check because a recycled holder
        // may arrive with it GONE from an earlier last position; for a list of 3, rows 0 and 1
        // show it and row 2 hides it.
        holder.line.setVisibility(View.VISIBLE);
        if(position==list.size()-1)holder.line.setVisibility(View.GONE);

        //点击事件处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean captured at bind time supplies the value of the "id" extra.
                startActivity(new Intent(activity, ClassCatalogActivity.class).putExtra("id",bean.getId()));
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
