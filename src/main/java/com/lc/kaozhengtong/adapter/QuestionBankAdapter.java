/*
 * Shows question bank entries as image tiles and opens a web page for the tapped entry. The data
 * is read through the inherited get(position). Each tap starts WebActivity with the entry's title
 * and URL as extras, so the adapter needs no outside listener.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.WebActivity;
import com.lc.kaozhengtong.bean.QuestionBankBean;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class QuestionBankAdapter extends EAdapter<QuestionBankBean, QuestionBankAdapter.ViewHolder> {

    public QuestionBankAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_question_bank));
    }

    @Override
    public void bindView(QuestionBankAdapter.ViewHolder holder, final int position) {
        // Shows the default square image while the entry's picture loads, or in its place when it
        // cannot be loaded.
        GlideBindAdapter.loadRectResImage(holder.simpleDraweeView, R.mipmap.default_square, get(position).getPic());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads title and url again at tap time through get(position). The extras
                // therefore come from whatever item is at that index when the user taps.
                startActivity(new Intent(activity, WebActivity.class)
                        .putExtra("title",get(position).getTitle())
                        .putExtra("url",get(position).getUrl()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView simpleDraweeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder keeps only the image view with id avatar. The row has no text bound.
            simpleDraweeView = itemView.findViewById(R.id.avatar);
        }
    }

}
