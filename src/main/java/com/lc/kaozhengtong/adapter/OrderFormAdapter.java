/*
 * Binds order rows into a list, shows an image, title, time, price, number and a status label per
 * order, and routes the two row buttons through confirmation dialogs. The list, the hosting
 * activity and the view loader come from EAdapter. onCreateViewHolder inflates a row and
 * ViewHolder binds its annotated fields. bindView then fills the row and attaches click handlers.
 * The handlers only report the row position, and the pay type picked in BuyPayDialog, to the
 * listeners set from outside. The adapter itself never changes the list or an order.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.OrderBean;
import com.lc.kaozhengtong.dialog.BuyPayDialog;
import com.lc.kaozhengtong.dialog.OrderDialog;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;

import java.util.List;

public class OrderFormAdapter extends EAdapter<OrderBean, OrderFormAdapter.ViewHolder> {
    /**
     * Optional callbacks set by the host screen. Each click path checks for null, so with no
     * listener set the dialogs still open but confirming does nothing.
     */
    private OnCancelClickListener onCancelClickListener;
    private OnPayClickListener onPayClickListener;

    public interface OnCancelClickListener {
        void onCancelClick(int position);
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public interface OnPayClickListener {
        /**
         * payType is the value BuyPayDialog hands to its choose callback, passed through
         * unchanged.
         */
        void onPayClickListener(int position, int payType);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public OrderFormAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored.
        return new ViewHolder(uiUtil.loadView(R.layout.item_order_form));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        // Reads the inherited list by position, so the position must lie within the list's current
        // size.
        OrderBean orderBean = list.get(position);
        GlideBindAdapter.loadRectResImage(holder.item_order_img, R.mipmap.default_square, orderBean.getClassorcourse_picurl());
        holder.item_order_title.setText(orderBean.getClassorcourse_title());
        holder.item_order_time.setText(orderBean.getCreate_time());
        // The price is shown as returned by the bean with a yuan sign in front, with no formatting
        // or rounding.
        holder.order_price_tv.setText("¥" + orderBean.getPrice());
        holder.order_number.setText("订单编号: " + orderBean.getOrder_number());
        // Status 1 shows both buttons and 2 hides both. Any other value counts as closed and keeps
        // only the cancel button, relabelled for deletion. Every branch sets both buttons'
        // visibility, and the cancel label where it shows, so a recycled row does not keep the
        // previous order's buttons.
        if (orderBean.getStatus() == 1) {
            // 待支付
            holder.item_order_status.setText("待支付");
            holder.cancel_order_but.setText("取消订单");
            holder.cancel_order_but.setVisibility(View.VISIBLE);
            holder.order_but_pay.setVisibility(View.VISIBLE);
        } else if (orderBean.getStatus() == 2) {
            // 交易成功
            holder.item_order_status.setText("交易成功");
            holder.cancel_order_but.setVisibility(View.GONE);
            holder.order_but_pay.setVisibility(View.GONE);
        } else {
            // 交易关闭
            holder.item_order_status.setText("交易关闭");
            holder.cancel_order_but.setText("删除订单");
            holder.cancel_order_but.setVisibility(View.VISIBLE);
            holder.order_but_pay.setVisibility(View.GONE);
        }
        // 取消订单
        holder.cancel_order_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDialog orderDialog = new OrderDialog(activity);
                // 判断状态
                if (list.get(position).getStatus() == 1 || list.get(position).getStatus() == 2) {
                    orderDialog.setTitle("确定取消该订单么");
                } else {
                    orderDialog.setTitle("确定删除该订单么");
                }
                // The dialog's right-hand button is the confirm action. Only that button calls
                // back, so dismissing the dialog any other way does nothing.
                orderDialog.setOnRightClickListener(new OrderDialog.OnRightClickListener() {
                    @Override
                    public void onClick() {
                        if (onCancelClickListener != null) {
                            // The position is the one captured when the row was bound. If the list
                            // changes without a rebind, the host gets the old index.
                            onCancelClickListener.onCancelClick(position);
                        }
                    }
                });
                orderDialog.show();
            }
        });
        // 支付
        holder.order_but_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports the chosen pay type, and the host gets it together with the
                // bound position. The adapter itself starts no payment.
                BuyPayDialog dialog = new BuyPayDialog(activity, new BuyPayDialog.OnChooseBackListener() {
                    @Override
                    public void onChoose(int type) {
                        if (onPayClickListener != null) {
                            onPayClickListener.onPayClickListener(position, type);
                        }
                    }
                });
                dialog.show();

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_order_img)
        ImageView item_order_img;
        @BoundView(R.id.item_order_title)
        TextView item_order_title;
        @BoundView(R.id.order_number)
        TextView order_number;
        @BoundView(R.id.item_order_time)
        TextView item_order_time;
        @BoundView(R.id.order_price_tv)
        TextView order_price_tv;
        @BoundView(R.id.item_order_status)
        TextView item_order_status;
        @BoundView(R.id.cancel_order_but)
        private TextView cancel_order_but;
        @BoundView(R.id.order_but_pay)
        TextView order_but_pay;

        public ViewHolder(View view) {
            super(view);
            // Must run after super so the holder is set up before the helper assigns the annotated
            // fields from this row view.
            BoundViewHelper.boundView(this, view);
        }
    }
}
