/*
 * Displays ClassBean classes, each with a fully rounded picture, a title and a yen-prefixed price.
 * Tapping the row's container layout opens ClassCatalogActivity with the class id. A divider
 * appears under every row except the last. The ViewHolder looks up its five views by id once, from
 * R.layout.item_class.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.ClassCatalogActivity;
import com.lc.kaozhengtong.bean.ClassBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class ClassAdapter extends EAdapter<ClassBean, ClassAdapter.ViewHolder> {

    public ClassAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_class));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        // For a list of 4, positions 0 to 2 get a visible divider and position 3 hides it; setting
        // visibility in both branches keeps recycled holders correct.
        if (list.size()-1==position){
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        final ClassBean bean=list.get(position);

        // Passes 10 as the corner argument for rounding all corners, where other lists round only
        // the top, and shows R.mipmap.default_arc as the placeholder.
        GlideBindAdapter.loadCircleCornersAllImage(holder.item_home_img,R.mipmap.default_arc,bean.getPic_url(),10);
       //绑定itemview
        holder.text.setText(bean.getTitle());
        holder.item_class_price.setText("¥"+bean.getPrice());

        //点击事件处理
        holder. item_class_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only case is item_class_ll, the view this listener is attached to, so every
                // tap takes that branch.
                switch (view.getId()) {
                    case R.id.item_class_ll:
                        startActivity(new Intent(activity,ClassCatalogActivity.class).putExtra("id",bean.getId()));
                        break;
                }
            }
        });


    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView item_home_img;
        private  View line;
        private RelativeLayout item_class_ll;
        private TextView item_class_price;

        //绑定holder属性
        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.item_class_text);
            line =  view.findViewById(R.id.item_class_line);
            item_class_ll = view.findViewById(R.id.item_class_ll);
            item_home_img = view.findViewById(R.id.item_home_img);
            item_class_price = view.findViewById(R.id.item_class_price);

        }


    }

    private class Listener implements View.OnClickListener {
        int position;

        public Listener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {

        }
    }


}
