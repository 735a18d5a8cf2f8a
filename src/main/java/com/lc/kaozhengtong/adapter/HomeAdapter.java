/*
 * Renders the home grid of HomeBean entries, each an image resource and a label, and turns a tap
 * on a cell into navigation. bindView sets the picture and text, then attaches a click listener to
 * the cell's LinearLayout. When Constant.isTourist() is true, a tap opens LoginActivity; otherwise
 * the bound position picks the target screen. Navigation is keyed by position, not by the bean's
 * contents, so the order of the list passed in must match the switch cases 0 through 7.
 */
package com.lc.kaozhengtong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.ApplyForActivity;
import com.lc.kaozhengtong.activity.CooperationActivity;
import com.lc.kaozhengtong.activity.InviteFriendQrCodeActivity;
import com.lc.kaozhengtong.activity.LiveCourseActivity;
import com.lc.kaozhengtong.activity.LoginActivity;
import com.lc.kaozhengtong.activity.LookForJobActivity;
import com.lc.kaozhengtong.activity.QuestionBankActivity;
import com.lc.kaozhengtong.activity.VideoCourseActivity;
import com.lc.kaozhengtong.bean.HomeBean;
import com.lc.kaozhengtong.util.Constant;

import java.util.List;

public class HomeAdapter extends EAdapter<HomeBean, HomeAdapter.ViewHolder> {

    public HomeAdapter(Activity context, List<HomeBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.item_home_grid));
    }

    @Override
    public void bindView(final ViewHolder holder, final int position) {
        // getImg() is used as a drawable resource id and set as the view's background, not as its
        // image source.
        holder.home_img.setBackgroundResource(list.get(position).getImg());
        holder.home_text.setText(list.get(position).getStr());

        // A new listener replaces the old one on each bind, so a recycled cell navigates for the
        // position it was bound to most recently.
        holder.item_home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tourist check runs on each tap, not at bind time, so a change of that state
                // after binding takes effect without rebinding.
                if (Constant.isTourist()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                // A position outside 0 to 7 matches no case, and the tap does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(activity, LiveCourseActivity.class));
                        break;
                    case 1:
                        // Positions 1 and 2 open the same screen and differ only in the "type"
                        // extra, TYPE_FREE versus TYPE_PAY.
                        startActivity(new Intent(activity, VideoCourseActivity.class).putExtra("type", VideoCourseActivity.TYPE_FREE));
                        break;
                    case 2:
                        startActivity(new Intent(activity, VideoCourseActivity.class).putExtra("type", VideoCourseActivity.TYPE_PAY));
                        break;
                    case 3://题库练测
                        startActivity(new Intent(activity, QuestionBankActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(activity, CooperationActivity.class));
                        break;
                    case 5://找工作
                        startActivity(new Intent(activity, LookForJobActivity.class));
                        break;
                    case 6://邀请二维码
                        startActivity(new Intent(activity, InviteFriendQrCodeActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(activity, ApplyForActivity.class));
                        break;
                }
            }
        });

        Listener listener = new Listener(position, holder.item_home_ll);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView home_img;
        private TextView home_text;
        private LinearLayout item_home_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so bindView only has to set content.
            home_img = itemView.findViewById(R.id.item_home_img);
            home_text = itemView.findViewById(R.id.item_home_text);
            item_home_ll = itemView.findViewById(R.id.item_home_ll);
        }

    }

    /**
     * Keeps a position and the cell layout, and on click only writes the position to the log under
     * the tag ZCD.
     */
    private class Listener implements View.OnClickListener {

        int position;
        LinearLayout item_home_ll;

        public Listener(int position, LinearLayout item_home_ll) {
            this.position = position;
            this.item_home_ll = item_home_ll;
        }

        @Override
        public void onClick(View v) {
            Log.i("ZCD", "11111" + position);
        }
    }

}
