/*
 * Renders a list of AdvisoryBean news items. Each row shows the title, date and text fields plus a
 * picture loaded through GlideBindAdapter with a placeholder. Tapping a row opens WebActivity on
 * the item's jump link with a fixed page title. The ViewHolder finds its four child views once,
 * when it is created, so bindView only has to set content.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.bean.AdvisoryBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class AdvisoryAdapter extends EAdapter<AdvisoryBean, AdvisoryAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public AdvisoryAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_advisory));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        // Each setter fetches the item again with get(position), so all three texts come from the
        // same AdvisoryBean.
        holder.title.setText(get(position).getTitle());
        holder.date.setText(get(position).getAdvisoryDate());
        holder.text.setText(get(position).getAdvisoryText());
        // Loads the picture URL into the image view and shows R.mipmap.default_long as the
        // placeholder until it arrives.
        GlideBindAdapter.loadCircleCornersTopImage(holder.simpleDraweeView,R.mipmap.default_long,get(position).getPic_url());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read through get(position) when the row is tapped, not when it is
                // bound, so it is whatever item sits at that index at click time.
                startActivity(new Intent(activity,WebActivity.class)
                        .putExtra("title","头条资讯")
                        .putExtra("url",get(position).getJump_link()));
            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Caches the image view and three text views from R.layout.item_advisory; if an id is absent
     * from that layout, findViewById leaves the field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, text, date;
        private ImageView simpleDraweeView;


        public ViewHolder(View view) {
            super(view);
            simpleDraweeView = view.findViewById(R.id.item_advisory_iv);
            title = view.findViewById(R.id.abvisory_title);
            text = view.findViewById(R.id.abvisory_text);
            date = view.findViewById(R.id.abvisory_date);


        }
    }
}
