/*
 * Shows the CourseDetailBean from the "bean" extra. The button creates an order through
 * CreatOrderPost, typed by the "type" extra. The order number is kept, so later taps reopen the
 * pay choice without ordering again. BuyPayDialog choice 54 goes to WXPay. The result comes back
 * as an EventBus event, registered in onCreate and unregistered in onDestroy; PAY_SUCCESS opens
 * SubmittedSuccessfullyActivity and finishes with RESULT_OK.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.CourseDetailBean;
import com.lc.kaozhengtong.conn.CreatOrderPost;
import com.lc.kaozhengtong.dialog.BuyPayDialog;
import com.lc.kaozhengtong.event.Event;
import com.lc.kaozhengtong.event.EventBusUtil;
import com.lc.kaozhengtong.event.EventbusCaseCode;
import com.lc.kaozhengtong.util.GlideBindAdapter;
import com.lc.kaozhengtong.util.share.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order confirmation: the class (type 1) or course (type 2) in the "bean" extra is ordered, then paid.
 */
public class DetermineOrderFormActivity extends BaseActivity implements View.OnClickListener {

    @BoundView(R.id.determine_iv_pic)
    ImageView determine_iv_pic;
    @BoundView(R.id.determine_tv_title)
    TextView determine_tv_title;
    @BoundView(R.id.determine_tv_price)
    TextView determine_tv_price;
    /**
     * isClick routes this button's clicks to onClick, which is why the class implements
     * View.OnClickListener.
     */
    @BoundView(isClick = true, value = R.id.determine_but)
    Button determine_but;

    private CourseDetailBean bean;
    /**
     * Null until an order is created; onClick checks it to avoid a second order.
     */
    private String orderNumber;

    private CreatOrderPost creatOrderPost = new CreatOrderPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String number) throws Exception {
            super.onSuccess(toast, type, number);
            orderNumber = number;
            choosePay();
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
        setContentView(R.layout.activity_determine_order_form);
        setBack();
        setTitleName("确认订单");
        EventBusUtil.register(this);
        // The "bean" extra must be present; the lines below read it at once.
        bean = (CourseDetailBean) getIntent().getSerializableExtra("bean");
        GlideBindAdapter.loadRectResImage(determine_iv_pic, R.mipmap.default_long, bean.getPic_url());
        determine_tv_title.setText(bean.getTitle());
        determine_tv_price.setText("¥" + bean.getPrice());
        // Falls back to 2 when the caller passes no "type".
        creatOrderPost.type = getIntent().getIntExtra("type", 2);
        // Fields are set once here; each tap only executes the request.
        creatOrderPost.classorcourse_id = bean.getId();
    }

    @Override
    public void onClick(View v) {
        if (orderNumber == null) {
            creatOrderPost.execute(true);
        } else {
            choosePay();
        }
    }

    private void choosePay() {
        new BuyPayDialog(this, new BuyPayDialog.OnChooseBackListener() {
            @Override
            public void onChoose(int pay_way) {
                // Only 54 starts payment; other choices show a notice and keep the order for
                // another try.
                if (pay_way == 54) {
                    WXPay.pay(orderNumber);
                } else {
                    UtilToast.show("暂未开通,敬请期待!");
                }
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(Event event) {
        if (event.getCode() == EventbusCaseCode.EventCode.PAY_SUCCESS) {
            // The success screen starts before this one finishes, and the caller receives
            // RESULT_OK.
            startActivity(new Intent(this, SubmittedSuccessfullyActivity.class));
            setResult(RESULT_OK);
            finish();
        } else if (event.getCode() == EventbusCaseCode.EventCode.PAY_FAILD) {
            UtilToast.show("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }
}
