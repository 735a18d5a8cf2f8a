/*
 * Shows first-level exam categories, each with a title and a nested non-scrolling two-column grid
 * of its secondary titles. A fresh ExamSecondaryTitleAdapter is built on every bind. Its cell taps
 * are translated into an (outer position, inner position) pair and sent through this class's own
 * OnItemClickListener. setChoose walks every secondary item to keep the isChose flag on exactly
 * one of them.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ExamBean;

import java.util.List;

public class ExaminationAdapter extends EAdapter<ExamBean, ExaminationAdapter.ViewHolder> {

    public ExaminationAdapter(Activity activity, List<ExamBean> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_exam_first_level));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).getTitle());
        // Logs each bound title at error level under the tag "aaaa".
        Log.e("aaaa", list.get(position).getTitle());

        // The grid is set up only when the category has a secondary list.
        if (list.get(position).getsList() != null){
            // Both scroll directions are disabled so the inner grid does not scroll by itself
            // inside the scrolling outer list. Rows fill two cells wide.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(activity,2){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            holder.secondaryTitleRv.setLayoutManager(gridLayoutManager);
            // The inner adapter shares the category's own list, so setChose calls made by
            // setChoose are what it renders.
            final ExamSecondaryTitleAdapter examSecondaryTitleAdapter = new
                    ExamSecondaryTitleAdapter(activity, list.get(position).getsList());
            holder.secondaryTitleRv.setAdapter(examSecondaryTitleAdapter);
            // Fully qualified because this class declares its own OnItemClickListener, which would
            // otherwise shadow the interfaces one.
            examSecondaryTitleAdapter.setOnItemClickListener(new com.lc.kaozhengtong
                    .interfaces.OnItemClickListener() {
                @Override
                public void onItemClickListener(View itemView, int pos) {
                    if (onItemClickListener != null){
                        // Combines the outer row with the inner cell, e.g. a tap on the second
                        // cell of the first category sends (0, 1).
                        onItemClickListener.onItemClick(position,pos);
                    }
                }
            });

        }

    }

    /**
     * Clears isChose on every secondary item and sets it only at category position, cell pos, then
     * refreshes. E.g. setChoose(1, 0) marks only the first cell of the second category. Every
     * category must have a non-null secondary list here.
     */
    private void setChoose(int position,int pos) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getsList().size(); j++) {
                list.get(i).getsList().get(j).setChose(false);
                if (j == pos && i == position) {
                    list.get(i).getsList().get(j).setChose(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private RecyclerView secondaryTitleRv;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.exam_first_level_text);
            secondaryTitleRv = itemView.findViewById(R.id.exam_secondary_title_rv);
        }
    }

    /**
     * Hides the base class's tap listener in favour of the two-index interface below.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the category index and pos is the cell index within that category's grid.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,int pos);
    }
}
