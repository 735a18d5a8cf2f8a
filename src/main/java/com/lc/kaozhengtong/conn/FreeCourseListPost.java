/*
 * Loads one page of free courses for the stored category and maps each record to a CourseBean,
 * copying the page counters from the wrapper onto every item. Code 200 with no data array gives an
 * empty list; other codes give null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.CourseBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.COURSE_FREE)
public class FreeCourseListPost extends BaseAsyPost<List<CourseBean>> {
    /**
     * Category read from the preferences when the post is built, so it follows the category chosen
     * at that moment.
     */
    public String cat_id = BaseApplication.mPreferences.getCatId();
    public int page;


    public FreeCourseListPost(AsyCallBack<List<CourseBean>> back) {
        super(back);
    }

    @Override
    protected List<CourseBean> parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<CourseBean> listBean = new ArrayList<>();
            JSONObject data = o.optJSONObject("data");
            // The records sit under data.data. The outer data object must exist on a 200 reply, or
            // this call throws.
            JSONArray jar = data.optJSONArray("data");
            if (jar != null) {
                for (int i = 0; i < jar.length(); i++) {
                    CourseBean bean = new CourseBean();
                    JSONObject r = jar.optJSONObject(i);
                    bean.setCurrent_page(data.optInt("current_page"));
                    bean.setLast_page(data.optInt("last_page"));
                    bean.setId(r.optString("id"));
                    bean.setTitle(r.optString("title"));
                    // pic_url is stored as pic and course_hour as class_hour; study_num is the
                    // only numeric field and is 0 when absent.
                    bean.setPic(r.optString("pic_url"));
                    bean.setPrice(r.optString("price"));
                    bean.setClass_hour(r.optString("course_hour"));
                    bean.setCount(r.optString("count"));
                    bean.setContent(r.optString("content"));
                    bean.setStudy_num(r.optInt("study_num"));
                    listBean.add(bean);
                }
            }

            return listBean;
        }

        return null;
    }
}
