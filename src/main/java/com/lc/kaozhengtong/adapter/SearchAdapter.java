/*
 * Lists plain search terms, one text row per BaseBean, through the EAdapter base. bindView writes
 * each bean's str field into the row's TextView.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.bean.BaseBean;

import java.util.List;

public class SearchAdapter extends EAdapter<BaseBean,SearchAdapter.ViewHolder> {

    public SearchAdapter(Activity activity, List list) {
        super(activity, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_search, whatever the viewType.
        return new ViewHolder(uiUtil.loadView(R.layout.item_search));
    }

    @Override
    public void bindView(ViewHolder holder, int position) {

        // Reads the public str field directly. A null str leaves the TextView empty.
        holder.text.setText(list.get(position).str);
    }


    private class Listener implements View.OnClickListener{

        int position;

        public Listener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the only view the row binds, the search_tv TextView.
            text = itemView.findViewById(R.id.search_tv);

        }
    }


}
