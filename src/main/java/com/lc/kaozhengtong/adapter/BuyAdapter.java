/*
 * Lists purchase options from LookResumesBean. Each row shows a count styled with HTML, followed
 * by a unit character, and a price with a yen sign. Tapping a row opens a BuyPayDialog. When the
 * user picks an option there, the adapter passes the row position and that choice to the listener
 * set through setOnPayClickListener, and passes nothing if no listener is registered.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.LookResumesBean;
import com.lc.kaozhengtong.dialog.BuyPayDialog;

import java.util.List;

/**
 * fun:购买适配器
 */

public class BuyAdapter extends EAdapter<LookResumesBean, BuyAdapter.ViewHolder> {
    private OnPayClickListener onPayClickListener;

    public BuyAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_buy));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        //绑定itemview
        final LookResumesBean bean = get(position);
        // Html.fromHtml turns the font and small tags into spans, so only the number is colored
        // and shrunk while the trailing unit keeps the view's default style.
        holder.part.setText(Html.fromHtml("<font color='#4e7ee7'><small>" + bean.getNumber() + "</small></font>" + "份"));
        holder.price.setText("¥" + bean.getPrice());

        //点击事件处理
        holder.item_buy_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and its choice callback closes over this
                // row's position.
                new BuyPayDialog(activity, new BuyPayDialog.OnChooseBackListener() {

                    @Override
                    public void onChoose(int choice) {
                        // The listener is checked when the choice is made, so a listener set after
                        // binding still receives the event.
                        if (onPayClickListener != null) {
                            onPayClickListener.onPayClickListener(position, choice);
                        }
                    }
                }).show();
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        //绑定holder属性
        TextView part;
        TextView price;
        RelativeLayout item_buy_rl;

        public ViewHolder(View view) {
            super(view);
            part = view.findViewById(R.id.buy_part);
            price = view.findViewById(R.id.buy_price);
            item_buy_rl = view.findViewById(R.id.item_buy_rl);
        }


    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Payment-choice callback: position is the adapter row, and choice is the int that
     * BuyPayDialog reports.
     */
    public interface OnPayClickListener {
        void onPayClickListener(int position,int choice);
    }


}
