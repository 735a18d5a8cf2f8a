/*
 * Shows a list of province or address names and marks the checked entries with a visible underline
 * and a highlight colour. The look follows each AddressBean's check flag. The adapter never sets
 * that flag. The host sets it and rebinds, and it hears of taps through the OnItemClickListener
 * set by setOnItemClickListener. The list and activity come from EAdapter.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.AddressBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;

import java.util.List;

public class ProvinceAdapter extends EAdapter<AddressBean, ProvinceAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_province through the inherited loader, whatever the viewType.
        return new ViewHolder(uiUtil.loadView(R.layout.item_province));
    }

    public ProvinceAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        AddressBean addressBean = list.get(position);
        holder.item_province_tv_province.setText(addressBean.getAddress());
        // Both branches set the line visibility and the text colour, so a recycled row never keeps
        // a previous item's highlight. INVISIBLE rather than GONE keeps the line's space, so rows
        // keep the same height whether checked or not.
        if (addressBean.isCheck()) {
            holder.item_province_tv_line.setVisibility(View.VISIBLE);
            holder.item_province_tv_province.setTextColor(activity.getResources().getColor(R.color.mine_order_color));
        } else {
            holder.item_province_tv_line.setVisibility(View.INVISIBLE);
            holder.item_province_tv_province.setTextColor(activity.getResources().getColor(R.color.text_59));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the row view and the position captured at bind time. Without a
                    // listener, a tap does nothing.
                    onItemClickListener.onItemClickListener(holder.itemView, position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_province_tv_province)
        private TextView item_province_tv_province;
        @BoundView(R.id.item_province_tv_line)
        private TextView item_province_tv_line;

        public ViewHolder(View view) {
            super(view);
            BoundViewHelper.boundView(this, view);
        }
    }

    /**
     * Declared after the holder but used in bindView. It is null until the host calls the setter.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
