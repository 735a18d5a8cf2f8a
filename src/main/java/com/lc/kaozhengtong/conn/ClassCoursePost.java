/*
 * Loads one page of class courses from "class_course/index" for the page number set by the caller.
 * The results are filtered by the category id taken from preferences. The reply nests a pagination
 * object under "data" whose own "data" array holds the courses.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ClassBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("class_course/index")
public class ClassCoursePost extends BaseAsyPost<List<ClassBean>> {
    public int page;
    /**
     * Captured at construction, so a category changed afterwards needs a new request object.
     */
    public String cat_id = BaseApplication.mPreferences.getCatId();

    public ClassCoursePost(AsyCallBack<List<ClassBean>> back) {
        super(back);
    }

    @Override
    protected List<ClassBean> parser(JSONObject object) throws Exception {
        TOAST = object.optString("message");
        if (object.optInt("code") == 200) {
            List<ClassBean> list = new ArrayList<>();
            JSONObject object1 = object.optJSONObject("data");
            // For code 200 the outer "data" must be a JSON object, because object1 is dereferenced
            // here without a check.
            JSONArray array = object1.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ClassBean bean = new ClassBean();
                    JSONObject object2 = array.optJSONObject(i);
                    // Pagination is copied onto every bean, so the caller can read current_page
                    // and last_page from any item. An empty page returns an empty list and carries
                    // no page info.
                    bean.setCurrent_page(object1.optInt("current_page"));
                    bean.setLast_page(object1.optInt("last_page"));
                    bean.setId(object2.optString("id"));
                    bean.setTitle(object2.optString("title"));
                    bean.setPic_url(object2.optString("pic_url"));
                    bean.setPrice(object2.optString("price"));
                    // Price and collect count stay strings exactly as the server sent them.
                    bean.setCollect_num(object2.optString("collect_num"));
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
