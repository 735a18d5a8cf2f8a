/*
 * Loads the packages with LookResumesPost and shows them in BuyAdapter. A pay click with choice 54
 * fills the shared CreatOrderPost, and its order number goes to WXPay. The payment result arrives
 * later as an EventBus event, so the screen registers in onCreate and unregisters in onDestroy.
 * PAY_SUCCESS sets RESULT_OK and closes the screen.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.BuyAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.LookResumesBean;
import com.lc.kaozhengtong.conn.CreatOrderPost;
import com.lc.kaozhengtong.conn.LookResumesPost;
import com.lc.kaozhengtong.event.Event;
import com.lc.kaozhengtong.event.EventBusUtil;
import com.lc.kaozhengtong.event.EventbusCaseCode;
import com.lc.kaozhengtong.util.share.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Lists the résumé-view packages; the one chosen is ordered (type 3) and paid through WeChat.
 */
public class BuyActivity extends BaseActivity {

    @BoundView(R.id.buy_rv)
    RecyclerView buy_rv;

    /**
     * Set only when the load succeeds; the pay listener indexes it by the adapter position.
     */
    private List<LookResumesBean> list;

    /**
     * One request object is reused for every pay click; its fields are overwritten before each
     * execute.
     */
    private CreatOrderPost creatOrderPost = new CreatOrderPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String orderNumber) throws Exception {
            super.onSuccess(toast, type, orderNumber);
            // Reached only with a non-null order number, since a null parse result goes to onFail.
            WXPay.pay(orderNumber);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        setBack();
        setTitleName("购买简历");
        // Registered before any payment can start, so the result event is not missed.
        EventBusUtil.register(this);
        buy_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list loads without the progress dialog; on failure only a toast appears and no
        // adapter is set.
        new LookResumesPost(new AsyCallBack<List<LookResumesBean>>() {
            @Override
            public void onSuccess(String toast, int type, List<LookResumesBean> beans) throws Exception {
                super.onSuccess(toast, type, beans);
                list = beans;
                BuyAdapter buyAdapter = new BuyAdapter(BuyActivity.this, list);
                buyAdapter.setOnPayClickListener(new BuyAdapter.OnPayClickListener() {
                    @Override
                    public void onPayClickListener(int position, int choice) {
                        // Any choice other than 54 shows a notice and creates no order.
                        if (choice != 54) {
                            UtilToast.show("暂未开通,敬请期待!");
                            return;
                        }
                        // Type 3 and the chosen package's id are set before execute(true), which
                        // also shows the progress dialog.
                        creatOrderPost.type = 3;
                        creatOrderPost.classorcourse_id = list.get(position).getId();
                        creatOrderPost.execute(true);
                    }
                });
                buy_rv.setAdapter(buyAdapter);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(Event event) {
        if (event.getCode() == EventbusCaseCode.EventCode.PAY_SUCCESS) {
            setResult(RESULT_OK);
            finish();
        } else if (event.getCode() == EventbusCaseCode.EventCode.PAY_FAILD) {
            UtilToast.show("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy() so no event reaches a destroyed screen.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
