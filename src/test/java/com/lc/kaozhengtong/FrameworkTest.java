package com.lc.kaozhengtong;

import com.fenrilio.helper.http.AsyCallBack;
import com.lc.kaozhengtong.bean.AgreementBean;
import com.lc.kaozhengtong.bean.LoginBean;
import com.lc.kaozhengtong.conn.AgreementPost;
import com.lc.kaozhengtong.conn.JoinUsPost;
import com.lc.kaozhengtong.conn.LoginPost;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The HTTP layer through the app's own request classes against the replacement server.
 */
public class FrameworkTest extends AppTestCase {

    private final List<String> calls = new ArrayList<>();

    private final Callable<Boolean> ended = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return calls.contains("end");
        }
    };

    @Test
    public void publicFieldsArriveUnderTheirNames() throws Exception {
        JoinUsPost post = new JoinUsPost(new AsyCallBack<String>() {
            @Override
            public void onEnd(String toast, int type) throws Exception {
                calls.add("end");
            }
        });
        post.company_name = "某培训公司";
        post.contact_name = "张三";
        post.contact_tel = "13912345678";
        post.remark = "合作办学";
        post.execute();
        waitFor(ended);
        JSONObject stored = server.cooperation().get(0);
        assertEquals("某培训公司", stored.getString("company_name"));
        assertEquals("张三", stored.getString("contact_name"));
        assertEquals("13912345678", stored.getString("contact_tel"));
        assertEquals("合作办学", stored.getString("remark"));
    }

    @Test
    public void replyReachesWhicheverSuccessOverloadIsOverridden() throws Exception {
        new AgreementPost(new AsyCallBack<AgreementBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, AgreementBean bean) throws Exception {
                super.onSuccess(toast, type, o, bean);
                calls.add("four:" + bean.getFwxy().endsWith("/public/page/agreement"));
            }
        }).execute();
        new AgreementPost(new AsyCallBack<AgreementBean>() {
            @Override
            public void onSuccess(String toast, int type, AgreementBean bean) throws Exception {
                calls.add("three:" + bean.getYszc().endsWith("/public/page/privacy"));
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                calls.add("end");
            }
        }).execute();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.size() == 3;
            }
        });
        assertTrue(calls.toString(), calls.contains("four:true") && calls.contains("three:true"));
    }

    @Test
    public void rejectedCodeAndUnreachableServerReachOnFail() throws Exception {
        LoginPost loginPost = new LoginPost(new AsyCallBack<LoginBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginBean bean) throws Exception {
                calls.add("success");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                calls.add("fail:" + toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                calls.add("end");
            }
        });
        loginPost.username = "13900000000";
        loginPost.password = "123456";
        loginPost.execute();
        waitFor(ended);
        assertEquals("[fail:该手机号未注册, end]", calls.toString());

        calls.clear();
        System.setProperty("kaozhengtong.server", "http://127.0.0.1:9/public/index.php/index/");
        loginPost.execute();
        waitFor(ended);
        assertEquals("[fail:网络连接失败, end]", calls.toString());
    }
}
