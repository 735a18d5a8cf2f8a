/*
 * Cell adapter for the nested grid of secondary exam titles: each cell shows a title and an image.
 * The title colour reflects the item's isChose flag. Taps report the cell view and its position
 * through this class's OnItemClickListener, which ExaminationAdapter sets for each outer row.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class ExamSecondaryTitleAdapter extends EAdapter<ExamSecondaryBean, ExamSecondaryTitleAdapter
        .ViewHolder> {

    public ExamSecondaryTitleAdapter(Activity activity, List<ExamSecondaryBean> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_exam_secondary_title));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).getsTitle());
        // Hands GlideBindAdapter the image view, the bg_white resource and the item's image value.
        GlideBindAdapter.loadRectResImage(holder.img, R.drawable.bg_white,
                list.get(position).getImg());
        // Chosen items use colour text_48 and the rest use mine_1a. Both branches set a colour so
        // recycled cells do not keep a stale one.
        if (list.get(position).isChose()){
            holder.text.setTextColor(activity.getResources().getColor(R.color.text_48));
        }else {
            holder.text.setTextColor(activity.getResources().getColor(R.color.mine_1a));
        }
        // The position is the one captured at bind, which is the cell's index within this grid.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.exam_secondary_title_tv);
            img = itemView.findViewById(R.id.exam_secondary_title_img);
        }
    }

    /**
     * Distinct from the inherited onItemClickedListener.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
