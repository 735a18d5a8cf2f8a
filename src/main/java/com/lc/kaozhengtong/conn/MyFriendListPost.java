/*
 * Loads one page of members listed under the stored user id and maps them to MyFriendBean objects,
 * each also carrying its parent id and parent username. Page counters from the outer data object
 * are written onto every bean, since the returned list has no place of its own for them. Non-200
 * returns null; a missing inner array returns an empty list.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.MyFriendBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member/my_son")
public class MyFriendListPost extends BaseAsyPost<List<MyFriendBean>> {

    /**
     * Evaluated at construction; build a new instance after the stored user id changes.
     */
    public String id = BaseApplication.mPreferences.getUserId();

    /**
     * Requested page, 0 until assigned.
     */
    public int page;

    public MyFriendListPost(AsyCallBack<List<MyFriendBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<MyFriendBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<MyFriendBean> myFriendBeans = new ArrayList<>();
            JSONObject data = jSon.optJSONObject("data");
            JSONArray dataArray = data.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    MyFriendBean myFriendBean = new MyFriendBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    // An empty page yields no bean, so the counters are then lost; e.g.
                    // current_page 3, last_page 3 with zero items gives an empty list.
                    myFriendBean.setCurrent_page(data.optInt("current_page"));
                    myFriendBean.setLast_page(data.optInt("last_page"));
                    myFriendBean.setHead_pic(object.optString("head_pic"));
                    myFriendBean.setId(object.optString("id"));
                    myFriendBean.setUsername(object.optString("username"));
                    myFriendBean.setNickname(object.optString("nickname"));
                    myFriendBean.setCreate_time(object.optString("create_time"));
                    myFriendBean.setParent_id(object.optString("parent_id"));
                    myFriendBean.setParent_username(object.optString("parent_username"));
                    myFriendBeans.add(myFriendBean);
                }
            }
            return myFriendBeans;
        }
        return null;
    }

}
