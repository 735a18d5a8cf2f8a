/*
 * Lists job objectives of a resume: the position, the province and city, and the expected salary
 * with its unit. A type flag decides whether each row's edit icon shows. Icon taps report the icon
 * and the row position through OnItemClickListener. The last row has no divider.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.MineResumeBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;

import java.util.List;

public class CvObjectiveAdapter extends EAdapter<MineResumeBean.CvObjective, CvObjectiveAdapter.ViewHolder> {

    /**
     * A value of 2 hides the edit icon; any other value, including the default 0, shows it. Set it
     * before binding, or rebind afterwards.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public CvObjectiveAdapter(Activity activity, List<MineResumeBean.CvObjective> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_cv_objective));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        MineResumeBean.CvObjective bean = get(position);

        holder.item_cv_objective_tv_position.setText(bean.getO_position());

        // Province and city are joined with a single space, e.g. "Guangdong Shenzhen".
        holder.item_cv_objective_tv_location.setText(bean.getAddress_province() + " " + bean.getAddress_city());
        // Amount and unit are joined with a space, e.g. salary 8000 with type "month" gives "8000
        // month".
        holder.item_cv_objective_tv_salary.setText(bean.getSalary_expectation() + " " + bean.getSalary_type());

        if (type == 2) {//查看简历
            holder.item_cv_objective_iv_change.setVisibility(View.GONE);
        } else {//完善简历
            holder.item_cv_objective_iv_change.setVisibility(View.VISIBLE);
        }
        // Compares against the current list size, so after adding an item the previous last row
        // needs rebinding to show its divider again.
        if (position == list.size() - 1) {//最后一条不显示分割线
            holder.item_cv_objective_line.setVisibility(View.GONE);
        } else {
            holder.item_cv_objective_line.setVisibility(View.VISIBLE);
        }

        // Only the icon is clickable, and it reports the position captured when the row was bound.
        holder.item_cv_objective_iv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.item_cv_objective_iv_change, position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_cv_objective_tv_position)
        private TextView item_cv_objective_tv_position;
        @BoundView(R.id.item_cv_objective_tv_location)
        private TextView item_cv_objective_tv_location;
        @BoundView(R.id.item_cv_objective_tv_salary)
        private TextView item_cv_objective_tv_salary;
        @BoundView(R.id.item_cv_objective_iv_change)
        private ImageView item_cv_objective_iv_change;

        @BoundView(R.id.item_cv_objective_line)
        View item_cv_objective_line;

        public ViewHolder(View itemView) {
            super(itemView);
            BoundViewHelper.boundView(this, itemView);
        }
    }

    /**
     * Independent of the inherited onItemClickedListener.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
