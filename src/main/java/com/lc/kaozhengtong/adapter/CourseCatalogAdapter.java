/*
 * Renders a two-level course catalog. Each first-level CourseFirstlevelBean row has a title, an
 * arrow image and a nested RecyclerView of its secondary list, shown only while the bean's isChose
 * flag is true. Tapping a row's header layout flips that flag and calls notifyDataSetChanged,
 * which rebinds every row and so expands or collapses that one. Each bind creates a fresh
 * CourseSecondaryAdapter and routes its item clicks to OnSecondClickListener with both the first-
 * and second-level positions. The nested list gets its LinearLayoutManager once, in the holder
 * constructor.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.CourseFirstlevelBean;

import java.util.List;

public class CourseCatalogAdapter extends EAdapter<CourseFirstlevelBean, CourseCatalogAdapter.ViewHolder> {
    OnSecondClickListener onSecondClickListener;


    public CourseCatalogAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_course_first_level));
    }


    @Override
    public void bindView(ViewHolder holder, final int position) {


        // isChose is the only expand state and lives on the bean, so it survives recycling; each
        // branch sets the arrow, the text color and the nested list's visibility together.
        if (list.get(position).isChose) {
            holder.img.setBackgroundResource(R.mipmap.shouqi);
            holder.text.setTextColor(activity.getResources().getColor(R.color.text_e21704));
            holder.secondaryRv.setVisibility(View.VISIBLE);
        } else {
            holder.img.setBackgroundResource(R.mipmap.xiala);
            holder.text.setTextColor(activity.getResources().getColor(R.color.mine_1a));
            holder.secondaryRv.setVisibility(View.GONE);
        }
        holder.text.setText(list.get(position).getTitle());

        // the Listener registers itself on contents_ll
        new Listener(holder.contents_ll, position);
        // A new secondary adapter is built on every bind, even for collapsed rows, so the nested
        // list always reflects this position's current getSecondaryList().
        CourseSecondaryAdapter adapter = new CourseSecondaryAdapter(activity, list.get(position).getSecondaryList());
        holder.secondaryRv.setAdapter(adapter);
        // The callback closes over this row's position, so a tap at secondary index 2 under
        // first-level row 1 is reported as (1, 2).
        adapter.setOnItemClickedListener(new EAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int secondPosition) {
                if (onSecondClickListener != null) {
                    onSecondClickListener.onSecondClick(position, secondPosition);
                }
            }
        });

    }

    /**
     * Building one attaches it as the click listener of the given header layout, so each bind
     * replaces the holder's previous listener with one carrying the new position.
     */
    private class Listener implements View.OnClickListener {
        int position;
        LinearLayout contents_ll;

        public Listener(LinearLayout contents_ll, int position) {
            this.position = position;
            this.contents_ll = contents_ll;
            this.contents_ll.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.contents_ll:
                    // The flag is flipped on the bean, not the views, so bindView applies the new
                    // state; notifyDataSetChanged rebinds all rows, not only this one.
                    list.get(position).isChose = !list.get(position).isChose;
                    notifyDataSetChanged();
                    break;


            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView img;
        protected LinearLayout container;
        private LinearLayout contents_ll;
        private RecyclerView secondaryRv;


        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.contents_name);
            img = view.findViewById(R.id.contents_img);
            container = view.findViewById(R.id.container);
            contents_ll = view.findViewById(R.id.contents_ll);
            secondaryRv = view.findViewById(R.id.secondary_rv);

            // Set once per holder, before bindView attaches any adapter; a RecyclerView without a
            // layout manager does not lay out its items.
            secondaryRv.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }


    }

    public void setOnSecondClickListener(OnSecondClickListener onSecondClickListener) {
        this.onSecondClickListener = onSecondClickListener;
    }

    /**
     * firstPosition is the catalog row, and secondPosition is the index within its secondary list
     * as reported by CourseSecondaryAdapter.
     */
    public interface OnSecondClickListener {
        void onSecondClick(int firstPosition, int secondPosition);
    }

}
