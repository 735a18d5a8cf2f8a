/*
 * Lists plain strings one per row, trimming each before display. Each inflated row is passed
 * through ScaleScreenHelperFactory's loadViewGroup, and the holder's field is injected by
 * BoundViewHelper.
 */
package com.lc.kaozhengtong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.bound.BoundViewHelper;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class EducationCerAdapter extends RecyclerView.Adapter<EducationCerAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public EducationCerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, then handed to loadViewGroup. The cast requires the layout's
        // root to be a ViewGroup.
        View view = LayoutInflater.from(context).inflate(R.layout.item_education_cer, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Leading and trailing whitespace is removed, e.g. "  Bachelor " shows as "Bachelor".
        holder.item_education_cer_tv.setText(list.get(position).trim());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BoundView(R.id.item_education_cer_tv)
        TextView item_education_cer_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            BoundViewHelper.boundView(this, itemView);
        }
    }
}
