/*
 * Loads the exam category tree from "category/index". Each top-level entry's "son" array becomes a
 * list of ExamSecondaryBeans. It also marks which secondary category matches the category id
 * stored in preferences, so a picker can show the current choice. Code 200 returns the tree, with
 * an empty list if "data" is absent, and any other code returns null.
 */
package com.lc.kaozhengtong.conn;

import android.text.TextUtils;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("category/index")
public class CategoryIndexPost extends BaseAsyPost<List<ExamBean>> {


    public CategoryIndexPost(AsyCallBack<List<ExamBean>> back) {
        super(back);
    }

    @Override
    protected List<ExamBean> parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<ExamBean> list = new ArrayList<>();
            JSONArray array = o.optJSONArray("data");
            // The stored id is read once per parse and compared against every child id below.
            String cat_id = BaseApplication.mPreferences.getCatId();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ExamBean bean = new ExamBean();
                    JSONObject object = array.optJSONObject(i);
                    bean.setTitle(object.optString("title"));
                    List<ExamSecondaryBean> list1 = new ArrayList<>();
                    JSONArray array1 = object.optJSONArray("son");
                    if (array1 != null) {
                        for (int j = 0; j < array1.length(); j++) {
                            ExamSecondaryBean bean1 = new ExamSecondaryBean();
                            JSONObject object1 = array1.optJSONObject(j);
                            bean1.setsTitle(object1.optString("title"));
                            bean1.setId(object1.optString("id"));
                            bean1.setImg(object1.optString("pic_url"));
                            // Example: stored id "12" and children "10", "12" mark only the second
                            // as chosen. An empty stored id marks none. The same id under two
                            // parents would mark both.
                            if (!TextUtils.isEmpty(cat_id) && object1.optString("id").equals(cat_id)) {
                                bean1.setChose(true);
                            } else {
                                bean1.setChose(false);
                            }
                            // Every child gets an explicit chosen flag, true or false, so beans
                            // reused from earlier state cannot keep a stale selection.
                            list1.add(bean1);
                        }
                    }
                    bean.setsList(list1);
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
