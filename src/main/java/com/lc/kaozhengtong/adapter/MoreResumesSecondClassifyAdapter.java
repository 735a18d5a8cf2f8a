/*
 * Lists second-level ExamSecondaryBean titles, coloring chosen entries with the highlight text
 * color and the others grey, and reports the tapped position through its own ItemClickListener.
 * The list is set after construction through setList. The adapter reads isChose but never sets it,
 * so the caller marks the choice on the beans and sets the list again to redraw.
 */
package com.lc.kaozhengtong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 二级分类
 */
public class MoreResumesSecondClassifyAdapter extends RecyclerView.Adapter<MoreResumesSecondClassifyAdapter.ViewHolder> {
    Context context;
    List<ExamSecondaryBean> list;
    ItemClickListener onItemClickListener;

    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void setList(List<ExamSecondaryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MoreResumesSecondClassifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reuses item_city_more; the cast below requires its root to be a ViewGroup.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载子 view 的布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_more, null);
        // !!!!!!!!!!!!!!!!!!!!!!在添加子 view之前加载比例!!!!!!!!!!!!!!!!!!!!!!!!!!!
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ExamSecondaryBean data = list.get(position);
        holder.item_popup_tv.setText(data.getsTitle());
        // Both branches set a text color so recycled rows drop the previous entry's highlight.
        if (data.isChose()) {
            holder.item_popup_tv.setTextColor(context.getResources().getColor(R.color.mine_order_color));
        } else {
            holder.item_popup_tv.setTextColor(context.getResources().getColor(R.color.text_666));
        }
        // Only the position is passed on, and the listener field is read at tap time, so it can be
        // set later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_popup_tv)
        private TextView item_popup_tv;

        @BoundView(R.id.item_city_iv_select)
        ImageView item_city_iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            //加载 xml view 时使用
            BoundViewHelper.boundView(this, itemView);
        }
    }
}
