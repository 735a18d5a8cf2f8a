/*
 * Backs a ListView of orders, where each row shows the picture, title, creation time, price, order
 * number and status label, plus cancel and pay buttons. getView inflates and scales a row only
 * when no recycled view is given, keeping a ViewHolder in the view tag, then refills every field
 * from the OrderBean at that position. The cancel button opens an OrderDialog and the pay button
 * shows a toast; neither changes the list.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.OrderBean;
import com.lc.kaozhengtong.dialog.OrderDialog;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    /**
     * The list is held by reference and must be non-null, since getCount calls size on it
     * directly.
     */
    public Activity activity;
    public List<OrderBean> list;

    public OrderAdapter(Activity activity, List<OrderBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the OrderBean itself, while getItemId uses the position as the id.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {

            // Passing the parent with attachToRoot false lets the root take layout params from the
            // ListView without being added to it. The list adds the returned view itself.
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_form, parent,false);
                        // !!!!!!!!!!!!!!!!!在添加子 view之前加载比例!!!!!!!!!!!!!!!!!!!
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, so no lookups are repeated.
            holder = (ViewHolder) view.getTag();
        }

        OrderBean data = list.get(position);
        GlideBindAdapter.loadRectResImage(holder.item_order_img, R.mipmap.default_square,data.getClassorcourse_picurl());
        holder.item_order_title.setText(data.getClassorcourse_title());
        holder.item_order_time.setText(data.getCreate_time());
        // The price gets a yuan sign prefix, so a price of 99 reads ¥99.
        holder.order_price_tv.setText("¥"+data.getPrice());
        holder.order_number.setText("订单编号: "+data.getOrder_number());
        // Status 1 is shown as 待支付 and 2 as 已支付; every other value, such as 0 or 3, falls through
        // to 已完成.
        if (data.getStatus() == 1) {
            holder.item_order_status.setText("待支付");
        } else if (data.getStatus() == 2) {
            holder.item_order_status.setText("已支付");
        } else {
            holder.item_order_status.setText("已完成");
        }
        // Each tap builds and shows a new OrderDialog on the hosting activity.
        holder.cancel_order_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDialog dialog = new OrderDialog(activity);
                dialog.show();
            }
        });
        // Listeners are reattached on every bind, so a recycled row never keeps handlers from its
        // previous order.
        holder.order_but_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilToast.show("pay");
            }
        });

        return view;
    }

    class ViewHolder {
        @BoundView(R.id.item_order_img)
        ImageView item_order_img;
        @BoundView(R.id.item_order_title)
        TextView item_order_title;
        @BoundView(R.id.item_order_time)
        TextView item_order_time;
        @BoundView(R.id.item_order_status)
        TextView item_order_status;

        @BoundView(R.id.order_price_tv)
        TextView order_price_tv;
        @BoundView(R.id.order_number)
        TextView order_number;
        @BoundView(R.id.cancel_order_but)
        private TextView cancel_order_but;
        @BoundView(R.id.order_but_pay)
        TextView order_but_pay;

        public ViewHolder(View itemView) {
            BoundViewHelper.boundView(this, itemView);
        }
    }
}
