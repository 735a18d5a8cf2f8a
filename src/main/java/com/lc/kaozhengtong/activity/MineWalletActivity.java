package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.MineBean;
import com.lc.kaozhengtong.conn.MyInfoPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

public class MineWalletActivity extends BaseActivity {


    TextView mineWalletTv;
    Button walletDetailBut;
    Button walletWithdrawBut;
    /**
     * Starts as an empty bean, but onCreate replaces it with the intent extra and each successful
     * refresh replaces it again.
     */
    private MineBean mineBean = new MineBean();
    private Intent intent;

    private MyInfoPost myInfoPost = new MyInfoPost(new AsyCallBack<MineBean>() {
        @Override
        public void onSuccess(String toast, int type, MineBean info) throws Exception {
            super.onSuccess(toast, type, info);
            mineBean = info;
            mineWalletTv.setText(info.getBalance());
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
        setContentView(R.layout.activity_mine_wallet);
        ButterKnife.bind(this);
        setBack();

        intent = getIntent();
        if (null != intent) {
            mineBean = (MineBean) intent.getSerializableExtra("bean");
        }
        mineWalletTv.setText(mineBean.getBalance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the withdrawal screen, so a balance
        // changed there is shown again once the request succeeds.
        myInfoPost.execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_detail_but:
                startActivity(new Intent(MineWalletActivity.this,ExpendIncomeActivity.class));
                break;
            case R.id.wallet_withdraw_but:
                Intent intent = new Intent(this, MineWalletWithdrawActivivty.class);
                // The result is not matched to this request code; onActivityResult reads any OK
                // result as the card keys the withdrawal screen sets.
                startActivityForResult(intent.putExtra("bean", mineBean), 5412);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This keeps the held bean's card details current, so the next withdrawal launch shows
            // the bound card until a refresh replaces the bean.
            mineBean.setBind_bank_card(data.getStringExtra("bind_bank_card"));
            mineBean.setBankName(data.getStringExtra("bind_name"));
        }
    }

}
