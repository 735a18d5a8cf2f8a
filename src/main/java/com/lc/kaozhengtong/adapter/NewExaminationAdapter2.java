/*
 * Backs a ListView of first-level exam categories, where each row holds the category title and a
 * nested two-column grid of its second-level titles. getView inflates or reuses a row, then builds
 * a fresh non-scrolling GridLayoutManager and ExamSecondaryTitleAdapter for that row's list. This
 * lets the grid size itself to its content inside the outer list. A tap on a grid cell becomes a
 * (group, child) pair passed to the listener set through setOnItemClickListener.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ExamBean;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试内容适配器
 */

public class NewExaminationAdapter2 extends BaseAdapter {

    private Activity activity;
    /**
     * The constructor replaces this empty default with its argument; if that argument is null,
     * getCount reports zero.
     */
    private List<ExamBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public NewExaminationAdapter2(Activity activity, List<ExamBean> list) {
        this.list = list;
        this.activity = activity;
    }

    /**
     * 二级分类的选中
     *
     * @param first      一级分类索引
     * @param pGposition 选中条目索引
     */
    private void setChoose(int first, int pGposition) {
        // Clears the chosen flag on every second-level entry of every group, then sets it only on
        // the entry at (first, pGposition). For example, first 1 and pGposition 0 leave child 0 of
        // group 1 as the single chosen entry, and indexes outside the lists leave nothing chosen.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getsList().size(); j++) {
                list.get(i).getsList().get(j).setChose(false);
                if (j == pGposition && i == first) {
                    list.get(i).getsList().get(j).setChose(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * group is the outer row index and child is the cell index inside that row's grid.
     */
    public interface OnItemClickListener {
        void onItemClick(int group, int child);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // The item object is the row index itself, not the ExamBean at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View currentView;
        // A new row is inflated and scaled before its children are looked up. A reused row takes
        // its cached holder from the view tag instead.
        if (view == null) {
            viewHolder = new ViewHolder();
            currentView = LayoutInflater.from(activity).inflate(R.layout.item_exam_first_level, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) currentView);
            viewHolder.text = currentView.findViewById(R.id.exam_first_level_text);
            viewHolder.secondaryTitleRv = currentView.findViewById(R.id.exam_secondary_title_rv);
            currentView.setTag(viewHolder);
        } else {
            currentView = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        // Rows whose second-level list is null get no grid, so a recycled row drops the grid of the
        // row it showed before; only the title is set.
        if (list.get(position).getsList() != null) {
            // Turning off both scroll directions makes the grid lay out all its cells, so the
            // outer ListView does the scrolling.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            layoutManager.setAutoMeasureEnabled(true);
            viewHolder.secondaryTitleRv.setHasFixedSize(true);
            viewHolder.secondaryTitleRv.setLayoutManager(layoutManager);
            // A new adapter is built on every getView call, so the grid always shows this row's
            // current second-level list.
            ExamSecondaryTitleAdapter examSecondaryTitleAdapter = new ExamSecondaryTitleAdapter(activity, list.get(position).getsList());
            viewHolder.secondaryTitleRv.setAdapter(examSecondaryTitleAdapter);
            examSecondaryTitleAdapter.setOnItemClickListener(new com.lc.kaozhengtong.interfaces.OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position1) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, position1);
                    }
                }
            });
        } else {
            viewHolder.secondaryTitleRv.setAdapter(null);
        }
        // The title is set on every call, whether or not the row has a grid.
        viewHolder.text.setText(list.get(position).getTitle());
        return currentView;
    }

    public class ViewHolder {
        private TextView text;
        private RecyclerView secondaryTitleRv;
    }
}
