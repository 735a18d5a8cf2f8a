/*
 * Lists AddressBean places. A row whose isCheck() is true gets a distinct icon, a highlight text
 * color and a visible check image. Every other row gets the default icon and color, with the check
 * image invisible. Row taps go to the OnItemClickListener set through setOnItemClickListener,
 * along with the row view and position. Holder views are bound by annotation through
 * BoundViewHelper instead of findViewById.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.AddressBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;

import java.util.List;

public class CityAdapter extends EAdapter<AddressBean, CityAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public CityAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_city));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        //绑定itemview

        AddressBean bean =list.get(position);
        holder.item_city_tv.setText(bean.getAddress());
        // Both branches set all three views, because holders are recycled: a row bound as checked
        // would otherwise keep its highlight when reused for an unchecked address.
        if(bean.isCheck()){
            holder.item_city_iv.setImageResource(R.mipmap.dingwei_2);
            holder.item_city_tv.setTextColor(activity.getResources().getColor(R.color.mine_order_color));
            holder.item_city_iv_select.setVisibility(View.VISIBLE);
        }else {
            holder.item_city_iv.setImageResource(R.mipmap.weizhi);
            holder.item_city_tv.setTextColor(activity.getResources().getColor(R.color.text_59));
            // INVISIBLE, not GONE, keeps the check image's space, so the layout is the same for
            // selected and unselected rows.
            holder.item_city_iv_select.setVisibility(View.INVISIBLE);
        }

        //点击事件处理
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null)
                onItemClickListener.onItemClickListener(holder.itemView,position);
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_city_tv)
        private TextView item_city_tv;
        @BoundView(R.id.item_city_iv)
        private ImageView item_city_iv;
        @BoundView(R.id.item_city_iv_select)
        ImageView item_city_iv_select;


        //绑定holder属性
        public ViewHolder(View view) {
            super(view);
            // Fills the @BoundView fields from the given view; this must run in the constructor,
            // before bindView reads them.
            BoundViewHelper.boundView(this, view);

        }


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }


}
