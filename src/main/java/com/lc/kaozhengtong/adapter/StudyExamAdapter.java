/*
 * Shows exam entries as image rows and opens each entry's jump link in WebActivity. bindView loads
 * the image, sets the secondary title text, and then hides that text view. Taps start the web page
 * directly with the entry's title and link, read through get(position).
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
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.lc.kaozhengtong.util.GlideBindAdapter;

import java.util.List;

public class StudyExamAdapter extends EAdapter<ExamSecondaryBean,StudyExamAdapter.ViewHolder> {
    public StudyExamAdapter(Activity activity, List list) {
        super(activity, list);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Every row uses item_exam_secondary_title.
       return new ViewHolder(uiUtil.loadView(R.layout.item_exam_secondary_title));
    }

    @Override
    public void bindView(ViewHolder holder, final int position) {
        // The text is set and then hidden with GONE, so the row shows only the image and the text
        // takes no space.
        holder.text.setText(list.get(position).getsTitle());
        holder.text.setVisibility(View.GONE);


        // Uses the white background drawable as the placeholder while the image loads.
        GlideBindAdapter.loadRectResImage(holder.img, R.drawable.bg_white,list.get(position).getImg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page title comes from getTitle, not from the getsTitle value written into
                // the hidden text view, and the URL comes from getJump_link.
                startActivity(new Intent(activity, WebActivity.class)
                .putExtra("title",get(position).getTitle())
                .putExtra("url",get(position).getJump_link()));
            }
        });
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        private TextView text;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
           // Both views are looked up by id once, when the holder is created.
           text = itemView.findViewById(R.id.exam_secondary_title_tv);
           img = itemView.findViewById(R.id.exam_secondary_title_img);
        }
    }
}
