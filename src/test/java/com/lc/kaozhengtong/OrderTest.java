/*
 * Drives the ordering screens under Robolectric against the shared test server, checking both what
 * the screens show and the order records the server keeps. logIn runs before each test, so every
 * screen starts as user 1002 with category 11 saved. dialog and payByWeChat act on whichever
 * dialog was shown last, so they must follow the step that opens the payment or confirmation
 * dialog. orders builds a condition for waitFor that polls the server's order count, so a test can
 * wait until the request that creates an order has reached the server.
 */
package com.lc.kaozhengtong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.kaozhengtong.activity.BuyActivity;
import com.lc.kaozhengtong.activity.CourseCatalogActivity;
import com.lc.kaozhengtong.activity.DetermineOrderFormActivity;
import com.lc.kaozhengtong.activity.LookForJobActivity;
import com.lc.kaozhengtong.activity.OrderFormActivity;
import com.lc.kaozhengtong.activity.SubmittedSuccessfullyActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a course, résumé views, and the orders list with cancel, delete and pay.
 */
public class OrderTest extends AppTestCase {

    /**
     * Runs before every test, so each screen here starts with user 1002 and category 11 in the
     * app's preferences.
     */
    @Before
    public void logIn() {
        BaseApplication.mPreferences.saveUserId("1002");
        BaseApplication.mPreferences.saveCatId("11");
    }

    /**
     * Returns the latest dialog Robolectric recorded rather than a fixed one, so each call made
     * after a new dialog opens sees that new dialog.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Both taps go to the latest dialog, so the payment dialog must be the last one shown. With no
     * WeChat client installed under Robolectric, callers then expect the not-installed toast.
     */
    private static void payByWeChat() {
        tap(dialog().getWindow().getDecorView(), "微信支付");
        tap(dialog().getWindow().getDecorView(), "确定");
    }

    /**
     * Condition for waitFor that is true once the server holds exactly count orders; orders(2)
     * stays false while only the first of two submissions has arrived.
     */
    private static Callable<Boolean> orders(final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.orders().size() == count;
            }
        };
    }

    @Test
    public void buyACourseWithoutWeChatLeavesTheOrderUnpaid() throws Exception {
        CourseCatalogActivity detail = start(CourseCatalogActivity.class, new Intent().putExtra("id", "101"));
        waitFor(shows(detail, "立即购买"));
        tap(detail, "立即购买");
        // The buy button starts the confirm screen for a result; the test takes that intent from
        // the shadow and starts the screen itself.
        Intent confirm = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(DetermineOrderFormActivity.class.getName(), confirm.getComponent().getClassName());
        // Type 2 marks a course purchase, and the same number must appear in the order the server
        // receives.
        assertEquals(2, confirm.getIntExtra("type", 0));

        DetermineOrderFormActivity order = start(DetermineOrderFormActivity.class, confirm);
        assertTrue(shows(order, "初级会计实务精讲").call());
        assertTrue(shows(order, "¥199.00").call());
        tap(order, "提交订单");
        waitFor(orders(1));
        JSONObject created = server.orders().get(0);
        assertEquals("101", created.getString("classorcourse_id"));
        assertEquals(2, created.getInt("type"));
        // The dialog check alone could match an older dialog, so the wx_rl view is required to
        // make sure it is the payment dialog.
        waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.wx_rl) != null);
        // Confirming with no method chosen only toasts and leaves the dialog open, which lets
        // payByWeChat use it next.
        tap(dialog().getWindow().getDecorView(), "确定");
        assertEquals("请选择支付方式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        payByWeChat();
        waitForToast("您还未安装微信客户端");
        // The failed WeChat launch leaves the order unpaid (status 1) and the confirm screen open,
        // so a later WeChat callback can still finish it.
        assertEquals(1, server.orders().get(0).getInt("status"));
        assertFalse(order.isFinishing());

        // Feeds the WeChat callback activity a success response (errCode 0); the order screen
        // reacts by opening the success screen, setting RESULT_OK and finishing.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        ((WXPayEntryActivity) entry).onResp(resp);
        assertEquals(SubmittedSuccessfullyActivity.class.getName(), next(order));
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertTrue(order.isFinishing());
    }

    @Test
    public void buyResumeViewsFromFindAJob() throws Exception {
        LookForJobActivity job = start(LookForJobActivity.class);
        tap(job, "购买");
        Intent buy = shadowOf(job).getNextStartedActivityForResult().intent;
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        BuyActivity packages = start(BuyActivity.class, buy);
        // Waiting for the ¥30.00 package means the package list has loaded before the ¥10.00 one
        // is tapped.
        waitFor(shows(packages, "¥30.00"));
        tap(packages, "¥10.00");
        payByWeChat();
        waitForToast("您还未安装微信客户端");
        waitFor(orders(1));
        // Résumé-view purchases are stored as type 3, with "1" in classorcourse_id for the ¥10.00
        // package tapped above.
        assertEquals(3, server.orders().get(0).getInt("type"));
        assertEquals("1", server.orders().get(0).getString("classorcourse_id"));
    }

    @Test
    public void ordersByStatusCancelDeleteAndPay() throws Exception {
        // Submits one order per course; the server list is then read by index, with get(1) marked
        // paid below and get(0) left unpaid.
        for (String course : new String[]{"101", "103"}) {
            CourseCatalogActivity detail = start(CourseCatalogActivity.class, new Intent().putExtra("id", course));
            waitFor(shows(detail, "立即购买"));
            tap(detail, "立即购买");
            DetermineOrderFormActivity order = start(DetermineOrderFormActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
            tap(order, "提交订单");
        }
        waitFor(orders(2));
        // Sets the second order to paid on the server so the list holds one paid and one unpaid
        // order; statuses used here are 1 unpaid, 2 paid and 3 cancelled.
        server.orders().get(1).put("status", 2);

        final OrderFormActivity orders = start(OrderFormActivity.class);
        waitFor(shows(orders, "交易成功"));
        assertTrue(shows(orders, "初级会计实务精讲").call());
        tap(orders, "待付款");
        // Switching to the pending tab must both drop the paid row and show the unpaid one, so the
        // two checks are made together.
        waitFor(() -> !shows(orders, "交易成功").call() && shows(orders, "待支付").call());

        // Paying from the list uses the same payment dialog and, without WeChat, leaves the order
        // unpaid so it can still be cancelled.
        tap(orders, "去支付");
        payByWeChat();
        waitForToast("您还未安装微信客户端");

        tap(orders, "取消订单");
        assertEquals("确定取消该订单么", ((android.widget.TextView) dialog().findViewById(R.id.dialog_title_tv)).getText().toString());
        tap(dialog().getWindow().getDecorView(), "确定");
        waitForToast("订单已取消");
        // Cancelling moves the order to status 3, which is listed under the closed tab tapped
        // next.
        assertEquals(3, server.orders().get(0).getInt("status"));

        tap(orders, "已关闭");
        waitFor(shows(orders, "删除订单"));
        tap(orders, "删除订单");
        tap(dialog().getWindow().getDecorView(), "确定");
        waitForToast("订单已删除");
        // Deleting removes the record from the server list, leaving only the paid order (status 2)
        // at index 0.
        assertEquals(1, server.orders().size());
        assertEquals(2, server.orders().get(0).getInt("status"));

        // Adds six copies of the remaining order with ids 90 to 95: five unpaid and the last, i ==
        // 5, cancelled, so the list has 7 rows.
        for (int i = 0; i < 6; i++) {
            server.orders().add(new JSONObject(server.orders().get(0).toString()).put("id", "9" + i).put("status", i == 5 ? 3 : 1));
        }
        OrderFormActivity scrolled = start(OrderFormActivity.class);
        final RecyclerView rows = scrolled.findViewById(R.id.order_rv);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7);
        // RecyclerView reuses row views when scrolling, so after laying out at a limited size and
        // scrolling down, rows on screen may have been bound before to another status; each one
        // reading 待支付 must still label its button 取消订单.
        layout(scrolled.getWindow().getDecorView(), 600);
        rows.scrollBy(0, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_order_status)).getText().toString().equals("待支付")) {
                assertEquals("取消订单", ((TextView) row.findViewById(R.id.cancel_order_but)).getText().toString());
            }
        }
    }
}
