/*
 * Renders live-room chat entries as one styled line each in a RecyclerView. bindView builds an
 * HTML string from the entry's name and content, then lets the entry type (an IM command code from
 * Constants) replace the text or hide views: enter, exit, praise and gift each get their own look,
 * and other types keep the default sender-plus-message line.
 */
package com.lc.kaozhengtong.live.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.EAdapter;
import com.lc.kaozhengtong.live.Constants;
import com.lc.kaozhengtong.live.bean.ChatEntity;

import java.util.List;

public class LiveChatMsgAdapter extends EAdapter<ChatEntity, LiveChatMsgAdapter.ViewHolder> {

    public LiveChatMsgAdapter(Activity activity, List data) {
        super(activity, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(uiUtil.loadView(R.layout.listview_msg_item));
    }

    @Override
    public void bindView(LiveChatMsgAdapter.ViewHolder holder, int position) {
        ChatEntity item = get(position);
        String name = item.getName();
        if (TextUtils.isEmpty(item.getName())) {
            // An empty or null name shows as a guest label.
            name = "游客";
        }
        // Escaping keeps user text literal inside the markup: a name like <b>x</b> becomes
        // &lt;b&gt;x&lt;/b&gt; and is shown as typed.
        name = TextUtils.htmlEncode(name);
        // String.valueOf turns a null content into the text "null" rather than throwing.
        String content = TextUtils.htmlEncode(String.valueOf(item.getContent()));
        //复用的条目恢复可见
        holder.iv_level.setVisibility(View.VISIBLE);
        holder.sendContextContent.setVisibility(View.VISIBLE);
        //默认级别信息
        holder.sendContextContent.setText(
                Html.fromHtml("<font color='#23b183'size='25sp' ><big>" + name + "</big></font>" +
                        "<font color='#ffffff'size='25sp' ><big> " + content + "</big></font>"));
        holder.iv_level.setImageResource(R.mipmap.level4);
        //进入直播间
        if (item.getType() == Constants.IM_CMD_ENTER_LIVE) {
            holder.iv_level.setVisibility(View.GONE);
            if (item.getType() == Constants.IM_CMD_ENTER_LIVE) {
                holder.sendContextContent.setText(
                        Html.fromHtml("<font color='#23b183'size='25sp' ><big>" + name + "</big></font>" +
                                "<font color='#ffffff'size='25sp' ><big>  进入直播间</big></font>"));
            }

        }
        //退出直播间
        if (item.getType() == Constants.IM_CMD_EXIT_LIVE) {
            // Exit notices hide the message text; the level icon keeps its default image.
            holder.sendContextContent.setVisibility(View.GONE);
        }

        //系统信息：点赞
        if (item.getType() == Constants.IM_CMD_PRAISE) {
            // Praise and gift lines replace the default text with a yellow system prefix; the gift
            // text is fixed and ignores content.
            holder.sendContextContent.setText(
                    Html.fromHtml("<font color='#edc455'size='25sp' ><big>系统 ：</big></font>" +
                            "<font color='#ffffff'size='25sp' ><big> " + name + " 给主播 " + content + "</big></font>"));
        }
        //系统信息：送礼物
        if (item.getType() == Constants.IM_CMD_GIFT) {
            holder.sendContextContent.setText(
                    Html.fromHtml("<font color='#edc455'size='25sp' ><big>系统 ：</big></font>" +
                            "<font color='#ffffff'size='25sp' ><big> " + name + "送给主播一朵小花花*1" + "</big></font>"));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView sendContext, sendContextContent;

        public ImageView iv_level;

        /**
         * Views are looked up once per inflated row and reused by each bind.
         */
        public ViewHolder(View view) {
            super(view);
            sendContext = view.findViewById(R.id.chat_item_tv_name);
            sendContextContent = view.findViewById(R.id.chat_item_tv_msg);
            iv_level = view.findViewById(R.id.chat_item_iv_level);
        }
    }
}
