package com.lc.kaozhengtong.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.OrderAdapter;
import com.lc.kaozhengtong.bean.OrderBean;
import com.lc.kaozhengtong.conn.OrderPost;

import java.util.List;

/**
 * 全部订单; the other tabs list the orders of one status.
 */
public class OrderFragmentAll extends AppV4Fragment {

    @BoundView(R.id.order_lv)
    ListView order_lv;

    private OrderPost orderPost = new OrderPost(new AsyCallBack<List<OrderBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<OrderBean> orderBeans) throws Exception {
            super.onSuccess(toast, type, orderBeans);
            if (isAdded()) {
                order_lv.setAdapter(new OrderAdapter(getActivity(), orderBeans));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_order;
    }

    protected int status() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderPost.status = status();
        orderPost.page = 1;
        orderPost.execute();
    }
}
