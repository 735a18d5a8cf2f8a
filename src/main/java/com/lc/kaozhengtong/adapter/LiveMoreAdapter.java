/*
 * Lists plain strings as tappable text rows. A tap on a row's TextView goes to an optional
 * OnLiveMoreItemClickListener with the row's position. The listener is kept in a field and read at
 * click time, so setting it after binding still takes effect for rows already shown.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;

import java.util.List;

public class LiveMoreAdapter extends EAdapter<String, LiveMoreAdapter.ViewHolder> {

    private OnLiveMoreItemClickListener onLiveMoreItemClickListener;

    public LiveMoreAdapter(Activity context, List<String> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_live_more));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        holder.item_live_more_tv.setText(get(position));
        holder.item_live_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored.
                if (onLiveMoreItemClickListener != null) {
                    onLiveMoreItemClickListener.onClickListener(position);
                }
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_live_more_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_live_more_tv = itemView.findViewById(R.id.item_live_more_tv);
        }
    }

    /**
     * Callback that receives the position captured when the tapped row was bound.
     */
    public interface OnLiveMoreItemClickListener {
        void onClickListener(int position);
    }


    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setOnLiveMoreItemClickListener(OnLiveMoreItemClickListener onLiveMoreItemClickListener) {
        this.onLiveMoreItemClickListener = onLiveMoreItemClickListener;
    }
}
