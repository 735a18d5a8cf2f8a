/*
 * Lists first-level ExamBean titles, marking the selected one with a grey background instead of
 * white. Taps go to the shared OnItemClickListener with the row view and its position. The adapter
 * reads isSelected but never sets it, so the caller flips the flags and calls setList again to
 * show a new selection.
 */
package com.lc.kaozhengtong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 一级分类
 */
public class MoreResumesOneClassifyAdapter extends RecyclerView.Adapter<MoreResumesOneClassifyAdapter.ViewHolder> {
    Context context;
    List<ExamBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list by reference and redraws every row; a null list counts as empty in
     * getItemCount.
     */
    public void setList(List<ExamBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MoreResumesOneClassifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reuses the item_province_more row layout, whose root must be a ViewGroup for the cast below
     * to succeed.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载子 view 的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_province_more, null);
        // !!!!!!!!!!!!!!!!!!!!!!在添加子 view之前加载比例!!!!!!!!!!!!!!!!!!!!!!!!!!!
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ExamBean data = list.get(position);
        holder.item_popup_tv.setText(data.getTitle());
        // Setting the background in both branches clears any highlight a recycled row still
        // carries.
        if (data.isSelected()) {
            holder.item_popup_tv.setBackgroundColor(context.getResources().getColor(R.color.color_dedcdc));
        } else {
            holder.item_popup_tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The listener field is read when the row is tapped, so one set after binding still takes
        // effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list means no row is bound before setList supplies data.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_popup_tv)
        private TextView item_popup_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            //加载 xml view 时使用
            BoundViewHelper.boundView(this, itemView);
        }
    }
}
