/*
 * Lists orders in a RecyclerView. onActivityCreated copies the value of status(), which subclasses
 * override, onto the order request, asks for page 1, and each response builds a fresh adapter over
 * the returned list. Cancel and delete share one callback that shows the result and reruns the
 * same order request, so after each change the list reloads with the same status and page.
 */
package com.lc.kaozhengtong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.OrderFormAdapter;
import com.lc.kaozhengtong.bean.OrderBean;
import com.lc.kaozhengtong.conn.CancelOrderPost;
import com.lc.kaozhengtong.conn.DeleteOrderPost;
import com.lc.kaozhengtong.conn.OrderPost;
import com.lc.kaozhengtong.util.share.WXPay;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单; the other tabs list the orders of one status. An unpaid order can be cancelled or
 * paid, a closed one deleted.
 */
public class OrderFragmentAll extends AppV4Fragment {

    @BoundView(R.id.order_rv)
    RecyclerView order_rv;

    private List<OrderBean> list = new ArrayList<>();

    /**
     * Shared by cancel and delete; it reads orderPost only when a result arrives, so the fact that
     * orderPost is declared further down does not matter: by then it is initialized.
     */
    private AsyCallBack<String> changed = new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String s) throws Exception {
            super.onSuccess(toast, type, s);
            UtilToast.show(toast);
            orderPost.execute();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    };

    private CancelOrderPost cancelOrderPost = new CancelOrderPost(changed);

    private DeleteOrderPost deleteOrderPost = new DeleteOrderPost(changed);

    private OrderPost orderPost = new OrderPost(new AsyCallBack<List<OrderBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<OrderBean> orderBeans) throws Exception {
            super.onSuccess(toast, type, orderBeans);
            // A response can arrive after the fragment has left its activity; without this check
            // getActivity() could be null and the adapter would get no context.
            if (!isAdded()) {
                return;
            }
            // The list is replaced, not merged, so the click handlers below index into the same
            // list the adapter shows; each later response rebinds both.
            list = orderBeans;
            OrderFormAdapter orderFormAdapter = new OrderFormAdapter(getActivity(), list);
            orderFormAdapter.setOnCancelClickListener(new OrderFormAdapter.OnCancelClickListener() {
                @Override
                public void onCancelClick(int position) {
                    OrderBean bean = list.get(position);
                    // Status 1 is the waiting-for-payment value (see OrderFragmentWaitPay), so
                    // those orders are cancelled; every other status, not only closed, sends a
                    // delete.
                    if (bean.getStatus() == 1) {
                        cancelOrderPost.id = bean.getId();
                        cancelOrderPost.execute(true);
                    } else {
                        deleteOrderPost.id = bean.getId();
                        deleteOrderPost.execute(true);
                    }
                }
            });
            orderFormAdapter.setOnPayClickListener(new OrderFormAdapter.OnPayClickListener() {
                @Override
                public void onPayClickListener(int position, int payType) {
                    // Only pay type 54 starts a payment, passing the order number; any other type
                    // shows a notice and sends no request.
                    if (payType == 54) {
                        WXPay.pay(list.get(position).getOrder_number());
                    } else {
                        UtilToast.show("暂未开通,敬请期待!");
                    }
                }
            });
            order_rv.setAdapter(orderFormAdapter);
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

    /**
     * The value put on the request's status field: 0 here, overridden as 1, 2 and 3 by the
     * wait-pay, completed and closed tabs.
     */
    protected int status() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        order_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The status and page are set before execute so the first request uses them; the layout
        // manager is set first so the adapter attached in the response can lay out rows.
        orderPost.status = status();
        orderPost.page = 1;
        orderPost.execute();
    }
}
