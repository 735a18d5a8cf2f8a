/*
 * Binds resume beans to rows of item_more_resumes, showing name, rounded avatar, work position, a
 * summary line and a buy marker. Taps on a row's job area go to a listener the caller sets. Rows
 * come from the base class's view loader and are filled in bindView from the bean at that
 * position.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

/**
 * 更多简历适配器
 */

public class MoreResumesAdapter extends EAdapter<ResumeBean, MoreResumesAdapter.ViewHolder>{

    /**
     * Replaces any earlier listener; passing null makes taps on the job area do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text, class_position,item_look_job_tv_content;
        private ImageView avatar,item_look_job_iv_buy;
        private RelativeLayout jobRl;
        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            text = itemView.findViewById(R.id.name_text);
            jobRl = itemView.findViewById(R.id.job_rl);
            class_position = itemView.findViewById(R.id.class_position);
            item_look_job_tv_content = itemView.findViewById(R.id.item_look_job_tv_content);
            item_look_job_iv_buy = itemView.findViewById(R.id.item_look_job_iv_buy);
        }
    }


    public MoreResumesAdapter(Activity activity, List<ResumeBean> list) {
        super(activity,list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_more_resumes));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        final ResumeBean data = get(position);
        holder.text.setText(data.getReal_name());
        GlideBindAdapter.loadCircleCornersAllImage(holder.avatar, R.mipmap.default_avatar_round,data.getHead_pic(),10);
        holder.class_position.setText(data.getWork_position());
        // Any sex value other than 1 is shown as 女, including 0.
        String gender = data.getSex() == 1 ? "男" : "女";
        // Joins four fields with a bar; for example sex 1, age 25, education 本科 and work age 3年
        // give 男|25岁|本科|3年.
        String content = gender+"|"+data.getAge()+"岁"+"|"+data.getEducation()+"|"+data.getWork_age();
        holder.item_look_job_tv_content.setText(content);
        // The buy marker is hidden only when is_buy is exactly 1. Both branches set visibility, so
        // a recycled row never keeps the previous bean's marker state.
        if (data.getIs_buy()==1) {
            holder.item_look_job_iv_buy.setVisibility(View.GONE);
        } else {
            holder.item_look_job_iv_buy.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, replacing the one left by the row's previous
        // bean.
        holder.jobRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives it.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.jobRl, position);
                }
            }
        });
    }
}
