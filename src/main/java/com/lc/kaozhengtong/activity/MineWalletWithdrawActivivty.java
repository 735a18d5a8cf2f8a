package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.WithDrawPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class MineWalletWithdrawActivivty extends BaseActivity {

    TextView amountLogo;
    EditText amountEt;
    TextView withdrawText;
    Button withdrawBut;
    RelativeLayout bankAdd;
    TextView wallet_tv_withdrawal;

    LinearLayout bank_bind_bank;
    ImageView bank_logo;
    TextView wallet_bind_tv_name;
    TextView wallet_bind_tv_numb;

    private MineBean mineBean = new MineBean();
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_withdraw);
        ButterKnife.bind(this);
        setBack();
        setTitleName("提现");


        intent = getIntent();
        if (null != intent) {
            mineBean = (MineBean) intent.getSerializableExtra("bean");
        }

        // The balance string from the bean is inserted as is between the label and the currency
        // unit.
        withdrawText.setText("当前可提现金额" + mineBean.getBalance() + "元");

        // A non-empty card number means a card is already bound, so the add-card row is hidden and
        // the card block shows the bank name and number; otherwise only the add-card row shows.
        if (!TextUtils.isEmpty(mineBean.getBind_bank_card())) {
            bankAdd.setVisibility(View.GONE);
            bank_bind_bank.setVisibility(View.VISIBLE);

            wallet_bind_tv_name.setText(mineBean.getBankName());
            wallet_bind_tv_numb.setText(mineBean.getBind_bank_card());


        } else {
            bankAdd.setVisibility(View.VISIBLE);
            bank_bind_bank.setVisibility(View.GONE);
        }

        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable et) {
                String s = et.toString();
                int posDot = s.indexOf(".");//返回指定字符在此字符串中第一次出现处的索引
                if (posDot <= 0) return;//没有小数点或小数点在首位
                if (s.length() - posDot - 1 > 2) {// 如果"."后面的位数超过2个
                    // Deletes the third digit after the dot. For example, with "12.345", posDot is
                    // 2 and the length is 6, so 6-2-1=3 and delete(5,6) leaves "12.34". The edit
                    // re-runs this watcher, so a longer pasted tail is trimmed one digit per pass
                    // until two remain.
                    et.delete(posDot + 3, posDot + 4);
                }
            }

        });
    }

    private WithDrawPost withDrawPost = new WithDrawPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String info) throws Exception {
            super.onSuccess(toast, type, info);
            UtilToast.show(toast);
            // The screen closes only on success; a failure keeps the entered amount so the user
            // can try again.
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_tv_withdrawal:
                // Setting the text runs the watcher too, so a balance with more than two decimals
                // is trimmed in the field.
                amountEt.setText(mineBean.getBalance());
                break;
            case R.id.withdraw_but:
                withDraw();
                break;
            case R.id.bank_add:
                startActivityForResult(new Intent(this, BindingBankCardActivity.class), 6354);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is taken as a newly bound card, whatever the request code.
        if (resultCode == RESULT_OK) {

            bankAdd.setVisibility(View.GONE);
            bank_bind_bank.setVisibility(View.VISIBLE);

            mineBean.setBind_bank_card(data.getStringExtra("bind_bank_card"));
            mineBean.setBankName(data.getStringExtra("bind_name"));

            wallet_bind_tv_name.setText(mineBean.getBankName());
            wallet_bind_tv_numb.setText(mineBean.getBind_bank_card());

            Intent i = new Intent();
            i.putExtra("bind_bank_card",mineBean.getBind_bank_card());
            i.putExtra("bind_name",mineBean.getBankName());
            // Setting the result here means the wallet screen receives the card details whenever
            // this screen later finishes, including after a successful withdrawal.
            setResult(RESULT_OK,i);

        }
    }

    /**
     * Checks run in order: blank input, unparsable input, below the minimum, above the balance,
     * and each failure shows a toast and stops. For example, with minimum "10" and balance "100",
     * "5" fails the minimum, "150" fails the balance and "50" is posted.
     */
    private void withDraw() {
        if (TextUtils.isEmpty(amountEt.getText().toString().trim())) {
            UtilToast.show("请输入提现金额");
            return;
        }
        double tx;
        try {
            tx = Double.parseDouble(amountEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            UtilToast.show("请输入正确的提现金额");
            return;
        }
        double ztx = Double.parseDouble(mineBean.getLowest_withdraw_money());
        double ye = Double.parseDouble(mineBean.getBalance());

        if (tx < ztx) {
            UtilToast.show("最少提现" + ztx + "元");
            return;
        }

        if (ye < tx) {
            UtilToast.show("余额不足");
            return;
        }

        // The trimmed text, not the parsed double, is sent as the price, so "50.0" goes out as
        // typed.
        withDrawPost.price = amountEt.getText().toString().trim();
        withDrawPost.execute();

    }

}
