/* Stand-in for TUIKit (views built in code on the IM stand-in; see README). */
package com.tencent.qcloud.uikit.business.session.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class SessionListView extends ListView {

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position, float x, float y);
    }

    public SessionListView(Context context) {
        super(context);
    }

    public void setItemLongClickListener(final ItemLongClickListener listener) {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemLongClick(view, position, view.getX(), view.getY());
                return true;
            }
        });
    }
}
