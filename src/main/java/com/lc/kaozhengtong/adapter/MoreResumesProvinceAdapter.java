/*
 * Lists province names from AddressBean, giving the checked entry a grey background and the rest
 * white. Taps are forwarded with the row view and position to an OnItemClickListener. The adapter
 * reads isCheck but never writes it, so the caller changes the flags and sets the list again to
 * move the highlight.
 */
package com.lc.kaozhengtong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.AddressBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 省份列表
 */
public class MoreResumesProvinceAdapter extends RecyclerView.Adapter<MoreResumesProvinceAdapter.ViewHolder> {
    Context context;
    List<AddressBean> province_list;
    private OnItemClickListener onItemClickListener;

    /**
     * Stores the list as given and redraws all rows; null is treated as an empty list.
     */
    public void setProvince_list(List<AddressBean> province_list) {
        this.province_list = province_list;
        notifyDataSetChanged();
    }

    public MoreResumesProvinceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shares the item_province_more layout with the first-level classify list; its root must be a
     * ViewGroup for the cast below.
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
        final AddressBean data = province_list.get(position);
        holder.item_popup_tv.setText(data.getAddress());
        // Both branches set the background, so a recycled row loses the previous province's
        // highlight.
        if (data.isCheck()) {
            holder.item_popup_tv.setBackgroundColor(context.getResources().getColor(R.color.color_dedcdc));
        } else {
            holder.item_popup_tv.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The listener is looked up at tap time and receives the whole row view together with its
        // position.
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
        // A null list yields zero rows, so binding cannot run before setProvince_list is called.
        return province_list == null ? 0 : province_list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The annotated field is filled by BoundViewHelper from the inflated row.
     */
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
