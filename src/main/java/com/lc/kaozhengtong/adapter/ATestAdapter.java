/*
 * Skeleton adapter over BaseBean items. onCreateViewHolder wraps the view returned by
 * uiUtil.loadView(0) in a ViewHolder that keeps no child references, and bindView sets nothing, so
 * each row shows only what that view already contains.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lc.kaozhengtong.bean.BaseBean;

import java.util.List;

public class ATestAdapter extends EAdapter<BaseBean, ATestAdapter.ViewHolder> {

    public ATestAdapter(Activity activity, List list) {
        super(activity, list);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(0));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
    }


    private class Listener implements View.OnClickListener {
        /**
         * Row index captured when the listener is built, for use in onClick.
         */
        int position;

        public Listener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }


    }

}
