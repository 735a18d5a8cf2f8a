/*
 * Shows job-seeker résumés from ResumeBean items: real name, work position, an avatar with all
 * corners rounded, a detail line, and a mark that appears unless the résumé is marked bought. A
 * tap on the row's RelativeLayout goes to the shared OnItemClickListener with that layout and the
 * row position. The listener is read at click time, so it may be set before or after binding.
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

public class LookJobClassAdapter extends EAdapter<ResumeBean, LookJobClassAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LookJobClassAdapter(Activity context, List<ResumeBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_look_job_class));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        ResumeBean b = get(position);
        holder.text.setText(b.getReal_name());

        GlideBindAdapter.loadCircleCornersAllImage(holder.avatar, R.mipmap.default_avatar_round, b.getHead_pic(), 10);

        holder.class_position.setText(b.getWork_position());
        String sex = "";
        // Sex 1 maps to the first label; any other value, including 0 or an unset field, maps to
        // the second.
        if (b.getSex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }

        // Joins sex, age with its suffix, education and work age with "|". For sex 1, age 28,
        // education A and work age B, the line reads 男|28岁|A|B.
        holder.item_look_job_tv_content.setText(sex + "|" + b.getAge() + "岁|" + b.getEducation() + "|" + b.getWork_age());
        if (b.getIs_buy() == 1) { //is_buy 1已购买不需要显示,否则需要显示
            // Both branches set visibility, so a recycled row never keeps the mark from an earlier
            // résumé.
            holder.item_look_job_iv_buy.setVisibility(View.GONE);
        } else {
            holder.item_look_job_iv_buy.setVisibility(View.VISIBLE);
        }
        holder.jobRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(holder.jobRl, position);
                }
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView text;
        private TextView class_position;
        private RelativeLayout jobRl;
        private TextView item_look_job_tv_content;
        private ImageView item_look_job_iv_buy;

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

}
