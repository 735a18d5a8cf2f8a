/*
 * Shows ChooseLiveBean titles as a list of single text rows and reports each row tap as a position
 * to an OnChooseLiveItemClickListener. The adapter does no selecting or navigating itself; what a
 * tap does is up to whoever registers through setOnChooseLiveItemClickListener.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.ChooseLiveBean;

import java.util.List;

public class ChooseLiveAdapter extends EAdapter<ChooseLiveBean, ChooseLiveAdapter.ViewHolder> {
    private OnChooseLiveItemClickListener onChooseLiveItemClickListener;

    public ChooseLiveAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_choose_live));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        //绑定itemview
        holder.item_choose_live_tv.setText(get(position).getTitle());
        //点击事件处理
        holder. itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made while no listener is registered are dropped; the null check runs on
                // every click.
                if(onChooseLiveItemClickListener!=null){
                    onChooseLiveItemClickListener.onClickListener(position);
                }
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_choose_live_tv;

        //绑定holder属性
        public ViewHolder(View view) {
            super(view);
            item_choose_live_tv = view.findViewById(R.id.item_choose_live_tv);
        }


    }

    public void setOnChooseLiveItemClickListener(OnChooseLiveItemClickListener onChooseLiveItemClickListener) {
        this.onChooseLiveItemClickListener=onChooseLiveItemClickListener ;

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnChooseLiveItemClickListener {
        void onClickListener(int position);
    }

}
