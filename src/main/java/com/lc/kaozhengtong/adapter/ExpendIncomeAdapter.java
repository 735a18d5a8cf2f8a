/*
 * Shows one row per ConsumptionBean in a RecyclerView list. onCreateViewHolder inflates
 * item_expend_income_info, and the ViewHolder fills its TextViews through the @BoundView
 * annotations. bindView then writes the status label, signed amount, balance and creation time for
 * the item at the given position.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ConsumptionBean;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;

import java.util.List;

public class ExpendIncomeAdapter extends EAdapter<ConsumptionBean, ExpendIncomeAdapter.ViewHolder> {

    public ExpendIncomeAdapter(Activity context, List<ConsumptionBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_expend_income_info));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {
        ConsumptionBean c = get(position);
        // Type 1 gets the first status label and a plus sign. Every other type value, including 0
        // or an unknown code, falls to the else branch with the second label and a minus sign. A
        // price of 20 reads "+20" with type 1 and "-20" with type 2.
        if (c.getType() == 1) {
            holder.item_ex_income_tv_status.setText("消费");
            holder.expend_income_amount.setText("+" + c.getPrice());
        } else {
            holder.item_ex_income_tv_status.setText("提现");
            holder.expend_income_amount.setText("-" + c.getPrice());
        }
        // The balance is joined after a fixed label prefix with no space, so a balance of 50 shows
        // the prefix followed directly by 50.
        holder.item_ex_income_tv_balance.setText("余额:" + c.getBalance());
        holder.item_ex_income_tv_time.setText(c.getCreate_time());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BoundView(R.id.item_ex_income_tv_status) TextView item_ex_income_tv_status;
        @BoundView(R.id.item_ex_income_tv_balance) TextView item_ex_income_tv_balance;
        @BoundView(R.id.item_ex_income_tv_time) TextView item_ex_income_tv_time;
        @BoundView(R.id.expend_income_amount) private TextView expend_income_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BoundView fields from itemView by their ids. The fields have no
            // initializer, so without this call bindView would find them null.
            BoundViewHelper.boundView(this, itemView);
        }
    }
}
