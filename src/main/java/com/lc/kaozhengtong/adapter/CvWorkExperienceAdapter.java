/*
 * Lists work-experience entries of a resume: company, a start-end period and the position held. A
 * type flag controls whether each row's edit icon shows. Taps on the icon go to
 * OnItemClickListener with the icon view and the row position. The divider under the final row is
 * hidden.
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

public class CvWorkExperienceAdapter extends EAdapter<MineResumeBean.CvWorkExperience, CvWorkExperienceAdapter.ViewHolder> {

    /**
     * A value of 2 hides the edit icon; any other value, including the default 0, shows it.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public CvWorkExperienceAdapter(Activity activity, List<MineResumeBean.CvWorkExperience> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_cv_work_experience));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        MineResumeBean.CvWorkExperience bean = get(position);

        holder.item_cv_work_tv_company.setText(bean.getCompany());
        // Dash-joined period, e.g. start "2018.03" and end "2020.07" give "2018.03-2020.07".
        holder.item_cv_work_tv_time.setText(bean.getStart_time() + "-" + bean.getEnd_time());
        holder.item_cv_work_tv_position.setText(bean.getWe_position());

        if (type == 2) {//查看简历
            holder.item_cv_work_iv_change.setVisibility(View.GONE);
        } else {//完善简历
            holder.item_cv_work_iv_change.setVisibility(View.VISIBLE);
        }

        // The last index is list.size()-1, so a single-entry list shows no divider at all.
        if (position == list.size() - 1) {//最后一条需要隐藏
            holder.item_cv_work_line.setVisibility(View.GONE);
        } else {
            holder.item_cv_work_line.setVisibility(View.VISIBLE);
        }


        // Both branches above set visibility explicitly because recycled holders keep their
        // earlier state. The click reports the bound position.
        holder.item_cv_work_iv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.item_cv_work_iv_change, position);
                }
            }
        });
    }

    /**
     * BoundViewHelper fills these from the annotated ids when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_cv_work_tv_company)
        private TextView item_cv_work_tv_company;
        @BoundView(R.id.item_cv_work_tv_time)
        private TextView item_cv_work_tv_time;
        @BoundView(R.id.item_cv_work_tv_position)
        private TextView item_cv_work_tv_position;
        @BoundView(R.id.item_cv_work_iv_change)
        private ImageView item_cv_work_iv_change;

        @BoundView(R.id.item_cv_work_line)
        View item_cv_work_line;

        public ViewHolder(View itemView) {
            super(itemView);
            BoundViewHelper.boundView(this, itemView);
        }
    }

    /**
     * Not the same as the base class's onItemClickedListener.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
