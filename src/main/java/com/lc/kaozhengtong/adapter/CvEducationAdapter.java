/*
 * Lists education entries of a resume: school, a start-end period, and one styled line joining the
 * education background and the major. A type flag set from outside decides whether each row shows
 * an edit icon. Taps on that icon go to this class's own OnItemClickListener, which receives both
 * the icon view and the row position. The divider under the last row is hidden.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class CvEducationAdapter extends EAdapter<MineResumeBean.CvEducation, CvEducationAdapter.ViewHolder> {

    /**
     * Mode flag: 2 hides the edit icon, and any other value, including the default 0, shows it.
     * Call setType before the list binds, or call notifyDataSetChanged afterwards, for it to take
     * effect.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public CvEducationAdapter(Activity activity, List<MineResumeBean.CvEducation> list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_cv_education));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        // Reads the entry through the base get, which indexes straight into the shared list.
        MineResumeBean.CvEducation bean = get(position);

        holder.item_cv_education_tv_college.setText(bean.getSchool());

        // Joins the two years with a dash, e.g. start 2015 and end 2019 become "2015-2019".
        holder.item_cv_education_tv_time.setText(bean.getStart_school() + "-" + bean.getEnd_school());

        // Html.fromHtml builds one styled string: background and major in large dark text, with a
        // small grey " | " between them, e.g. "Bachelor | Physics".
        holder.item_cv_education_tv_major.setText(Html.fromHtml("<font color='#1a1a1a'size='25sp' ><big>" + bean.getEducational_background() + "</big></font>" +
                "<font color='#b3b3b3'size='25sp' ><small>" + "  |  " + "</small></font>" +
                "<font color='#1a1a1a'size='25sp' ><big>" + bean.getMajor() + "</big></font>"));

        if (type == 2) {//查看简历
            holder.item_cv_education_iv_change.setVisibility(View.GONE);
        } else {//完善简历
            holder.item_cv_education_iv_change.setVisibility(View.VISIBLE);
        }

        // With 3 entries, only position 2 hides its divider. Both branches set the visibility
        // because recycled holders keep the previous state.
        if (position == list.size() - 1) {//最后一条需要隐藏
            holder.item_cv_education_line.setVisibility(View.GONE);
        } else {
            holder.item_cv_education_line.setVisibility(View.VISIBLE);
        }

        // Only the edit icon is clickable. The row itself has no listener here.
        holder.item_cv_education_iv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.item_cv_education_iv_change, position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_cv_education_tv_college)
        private TextView item_cv_education_tv_college;
        @BoundView(R.id.item_cv_education_tv_time)
        private TextView item_cv_education_tv_time;
        @BoundView(R.id.item_cv_education_tv_major)
        private TextView item_cv_education_tv_major;
        @BoundView(R.id.item_cv_education_iv_change)
        private ImageView item_cv_education_iv_change;

        @BoundView(R.id.item_cv_education_line)
        View item_cv_education_line;

        public ViewHolder(View itemView) {
            super(itemView);
            BoundViewHelper.boundView(this, itemView);
        }
    }

    /**
     * Separate from the base class's onItemClickedListener, which this adapter never calls.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
