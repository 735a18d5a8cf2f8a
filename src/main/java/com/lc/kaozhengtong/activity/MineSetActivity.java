/*
 * Runs the settings screen, whose rows reach onViewClicked to open the password or about screens,
 * check for an update, clear the cache or log out. The cache label is filled in onCreate, and
 * mHandler resets it to "0K" three seconds after a clear. An update response to checkUpdatePost
 * opens the app store through update(). The agreement and privacy rows are handled in onClick,
 * which stores type before calling getAgreement, whose callback reads type to pick the page to
 * open.
 */
package com.lc.kaozhengtong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.AgreementBean;
import com.lc.kaozhengtong.conn.AgreementPost;
import com.lc.kaozhengtong.conn.CheckUpdatePost;
import com.lc.kaozhengtong.live.manger.IMLoginManager;
import com.lc.kaozhengtong.util.Constant;
import com.lc.kaozhengtong.util.DataCleanManager;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class MineSetActivity extends BaseActivity implements View.OnClickListener{

    RelativeLayout setUpdatePassword;//修改密码
    RelativeLayout setAboutUs;//关于我们
    RelativeLayout setCheckUpdate;//检查更新
    RelativeLayout setClearCache;//清除缓存
    Button mineSetBut;//退出登录
    /**
     * Shows the total cache size; the clear-cache branch compares its text with "0K" to decide
     * whether there is anything to clear.
     */
    TextView set_tv_cache;
    /**
     * Clicks on this row and the next are matched by id in onClick, not in onViewClicked.
     */
    @BoundView(value = R.id.set_yhxy,isClick = true)
    RelativeLayout set_yhxy;
    @BoundView(value = R.id.set_yszc,isClick = true)
    RelativeLayout set_yszc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setBack();
        setTitleName("设置");
        // Sizing the cache can throw; the label then keeps its layout text and the screen still
        // opens.
        try {
            set_tv_cache.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_update_password:
                startActivity(new Intent(this,MineSetUpdatePasswordActivity.class));
                break;
            case R.id.set_about_us:
                startActivity(new Intent(this,AboutActivity.class));
                break;
            case R.id.set_check_update:
                // The installed versionCode is sent as a decimal string, so versionCode 12 becomes
                // "12"; the result arrives in checkUpdatePost's callback, not here.
                checkUpdatePost.varvalue = getVersionCode(this) + "";
                checkUpdatePost.execute();

                break;
            case R.id.set_clear_cache:
                // Skips the work when the label already reads "0K", the text mHandler writes after
                // a clear.
                if (!set_tv_cache.getText().toString().equals("0K")){
                    Http.getInstance().show();
                    DataCleanManager.clearAllCache(this);
                    // The progress dialog stays up for a fixed 3 s, then the handler dismisses it
                    // and resets the label, however long clearAllCache took.
                    mHandler.sendEmptyMessageDelayed(1,3000);
                }
                break;
            case R.id.mine_set_but:
                // The callback is set before imLogout so the result is not missed; both outcomes
                // run Constant.Quit and open LoginActivity, so a failed IM logout still logs the
                // user out locally.
                IMLoginManager.getInstance().setLoginCallback(new IMLoginManager.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("MineSetAct"," imLogout onSuccess");
                        Constant.Quit();
                        startActivity(new Intent(MineSetActivity.this, LoginActivity.class));
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        Log.e("MineSetAct"," imLogout onFailure");
                        Constant.Quit();
                        startActivity(new Intent(MineSetActivity.this, LoginActivity.class));
                    }
                });
                IMLoginManager.getInstance().imLogout();

                break;
        }
    }

    /**
     * 1 selects the user agreement, anything else the privacy policy; set by onClick before each
     * request and read when the response arrives.
     */
    private int type;
    private void getAgreement(){
        new AgreementPost(new AsyCallBack<AgreementBean>() {

            @Override
            public void onSuccess(String toast, int type, Object o, AgreementBean bean) throws Exception {
                super.onSuccess(toast, type, o, bean);
                // The callback's own parameter is also named type, so the field has to be
                // qualified with MineSetActivity.this.
                if (MineSetActivity.this.type == 1){
                    startActivity(new Intent(MineSetActivity.this,WebActivity.class)
                            .putExtra("title","用户协议")
                            .putExtra("url",bean.getFwxy()));
                }else {
                    startActivity(new Intent(MineSetActivity.this,WebActivity.class)
                            .putExtra("title","隐私政策")
                            .putExtra("url",bean.getYszc()));
                }
            }

            @Override
            public void onFail(String toast, int errorCode) throws Exception {
                super.onFail(toast, errorCode);
            }
        }).execute(true);
    }

    /**
     * Returns 0 if the package lookup fails, so the server then receives version "0".
     */
    private int getVersionCode(Context context)
    {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Created as a field during construction on the main thread, so handleMessage runs on the UI
     * thread and may touch set_tv_cache; it ignores the message's what value.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Http.getInstance().dismiss();
            UtilToast.show("已清除缓存");
            set_tv_cache.setText("0K");
        }
    };

    //检查更新
    private CheckUpdatePost checkUpdatePost = new CheckUpdatePost(new AsyCallBack<String>() {
        // Any success response goes straight to the store; no version comparison happens in this
        // class.
        @Override
        public void onSuccess(String toast, int type, String checkUpdateBean) throws Exception {
            super.onSuccess(toast, type, checkUpdateBean);
            //前往腾讯应用宝
            update();
        }

        @Override
        public void onFail(String toast, int errorCode) throws Exception {
            super.onFail(toast, errorCode);
            UtilToast.show(toast);
        }
    });

    /**
     * Opens this app's store page in the store app when it is installed, otherwise opens a web
     * page for the same package name in a browser.
     */
    private void update(){
        //腾讯应用宝包名：com.tencent.android.qqdownloader
        if (isAvilible(this,"com.tencent.android.qqdownloader")){
            launchAppDetail(getApplicationContext(), getPackageName(),"com.tencent.android.qqdownloader");
        }else {
            /**
             *  浏览器打开
             */
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    /**
     * Builds a list of every installed package name and checks membership; returns false when the
     * package list is null or the name is absent.
     */
    public static boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    //启动到app details界面
    public static void launchAppDetail(Context ctx, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_yhxy:
                // type must be set before getAgreement, since the asynchronous callback reads the
                // field.
                type = 1;
                getAgreement();
                break;
            case R.id.set_yszc:
                type = 2;
                getAgreement();
                break;
        }
    }
}
