/*
 * Shows the user's orders under four tabs backed by OrderFragmentAll, OrderFragmentWaitPay,
 * OrderFragmentOk and OrderFragmentClose, placed in the order_fragment container. onCreate binds
 * the views, creates the fragments in setData, highlights the all tab and shows its fragment.
 * onClick restyles every tab through options, highlights the tapped one, and swaps in a new
 * fragment only when index differs from prePos.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.OrderFormAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.BaseBean;
import com.lc.kaozhengtong.fragment.OrderFragmentAll;
import com.lc.kaozhengtong.fragment.OrderFragmentClose;
import com.lc.kaozhengtong.fragment.OrderFragmentOk;
import com.lc.kaozhengtong.fragment.OrderFragmentWaitPay;
import com.fenrilio.helper.bound.BoundView;

import java.util.ArrayList;
import java.util.List;

//我的订单页面
public class OrderFormActivity extends BaseActivity implements View.OnClickListener {

    //由 OrderFormActivity$$ViewBinder 绑定
    RecyclerView orderFormRv;
    OrderFormAdapter orderFormAdapter;
    private List<BaseBean> list;
    /**
     * Holds the four fragments in tab order, index 0 to 3 as used by onClick. It keeps the
     * instances made in setData even after onClick creates replacements.
     */
    private Fragment[] fragments;

    @BoundView(isClick = true, value = R.id.order_form_all)
    LinearLayout orderFormAll;

    @BoundView(isClick = true, value = R.id.order_form_paid)
    LinearLayout orderFormPaid;

    @BoundView(isClick = true, value = R.id.order_form_success)
    LinearLayout orderFormSuccess;

    @BoundView(isClick = true, value = R.id.order_form_close)
    LinearLayout orderFormClose;

    private FragmentManager fragmentManager;

    private FragmentTransaction transaction;

    /**
     * index is the tab just tapped and prePos is the tab on screen. Both start at 0, matching the
     * all tab shown by onCreate, so tapping that tab first only restyles it.
     */
    public int index;
    public int prePos;

    private OrderFragmentAll orderFragmentAll;

    private OrderFragmentOk orderFragmentOk;

    private OrderFragmentWaitPay orderFragmentWaitPay;

    private OrderFragmentClose orderFragmentClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        // Fills orderFormRv through OrderFormActivity$$ViewBinder; this must run after
        // setContentView so that the view exists.
        ButterKnife.bind(this);
        setBack();
        setTitleName("我的订单");
        fragmentManager = getSupportFragmentManager();
        // Must run before the transaction below, which needs orderFragmentAll to be non-null.
        setData();
        options(orderFormAll, R.drawable.order_form_title_but, R.color.white);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.order_fragment, orderFragmentAll);
        transaction.commit();
    }

    private void setData() {
        list = new ArrayList<>();
        // Ten entries whose text is the fixed prefix with the loop index appended; the entry for i
        // = 3 ends in 3.
        for (int i = 0; i < 10; i++) {
            BaseBean baseBean = new BaseBean();
            baseBean.str = "订单编码 : 1234567891" + i;
            list.add(baseBean);
        }
        orderFragmentAll = new OrderFragmentAll();
        orderFragmentWaitPay = new OrderFragmentWaitPay();
        orderFragmentOk = new OrderFragmentOk();
        orderFragmentClose = new OrderFragmentClose();

        fragments = new Fragment[]{orderFragmentAll, orderFragmentWaitPay, orderFragmentOk, orderFragmentClose};
    }


    /**
     * Commits the given transaction at once with state loss allowed, so it can run after state is
     * saved; a null fragment is skipped.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (fragment != null) {
            fragmentTransaction.hide(fragment).commitAllowingStateLoss();
        }
    }


    //设置标签的文字颜色和背景
    private void options(LinearLayout ll_homeFragment, int v, int color) {
        // The first child of each tab must be its TextView label, or the cast fails.
        TextView textView = (TextView) ll_homeFragment.getChildAt(0);
        textView.setTextColor(getResources().getColor(color));
        textView.setBackgroundResource(v);
    }

    @Override
    public void onClick(View v) {
        // Every tab is reset to the unselected background and colour first, so only the tapped tab
        // ends up highlighted.
        options(orderFormAll, R.drawable.order_form_title_but_null, R.color.mine_order_color);
        options(orderFormPaid, R.drawable.order_form_title_but_null, R.color.mine_order_color);
        options(orderFormSuccess, R.drawable.order_form_title_but_null, R.color.mine_order_color);
        options(orderFormClose, R.drawable.order_form_title_but_null, R.color.mine_order_color);
        switch (v.getId()) {
            case R.id.order_form_all:
                options(orderFormAll, R.drawable.order_form_title_but, R.color.white);
                index = 0;
                // Replaces the fragment only when another tab was showing. A fresh
                // OrderFragmentAll is created each time instead of reusing the earlier one, and
                // prePos is updated so a repeat tap is ignored.
                if (index != prePos) {
                    transaction = fragmentManager.beginTransaction();
                    orderFragmentAll = new OrderFragmentAll();
                    transaction.replace(R.id.order_fragment, orderFragmentAll);
                    transaction.commit();
                    prePos = index;
                }
                break;
            // Same pattern for the other three tabs, with indices 1 to 3 following the order of
            // the fragments array.
            case R.id.order_form_paid:
                options(orderFormPaid, R.drawable.order_form_title_but, R.color.white);
                index = 1;
                if (index != prePos) {
                    transaction = fragmentManager.beginTransaction();
                    orderFragmentWaitPay = new OrderFragmentWaitPay();
                    transaction.replace(R.id.order_fragment, orderFragmentWaitPay);
                    transaction.commit();
                    prePos = index;
                }
                break;
            case R.id.order_form_success:
                options(orderFormSuccess, R.drawable.order_form_title_but, R.color.white);
                index = 2;
                if (index != prePos) {
                    transaction = fragmentManager.beginTransaction();
                    orderFragmentOk = new OrderFragmentOk();
                    transaction.replace(R.id.order_fragment, orderFragmentOk);
                    transaction.commit();
                    prePos = index;
                }
                break;
            case R.id.order_form_close:
                options(orderFormClose, R.drawable.order_form_title_but, R.color.white);
                index = 3;
                if (index != prePos) {
                    transaction = fragmentManager.beginTransaction();
                    orderFragmentClose = new OrderFragmentClose();
                    transaction.replace(R.id.order_fragment, orderFragmentClose);
                    transaction.commit();
                    prePos = index;
                }
                break;
            default:
                break;
        }
    }
}
