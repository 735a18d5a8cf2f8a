/*
 * Loads one page of paid courses for the stored category into CourseBean objects, the same bean
 * type as the live list but filled with price, hour count, count, content and study_num instead of
 * teacher and times. Page counters from the outer data object are copied to each bean. Non-200
 * gives null, a missing inner array an empty list.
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

@HttpInlet("course/pay")
public class PayCourseListPost extends BaseAsyPost<List<CourseBean>> {

    /**
     * Taken from preferences when constructed; not refreshed afterwards.
     */
    public String cat_id= BaseApplication.mPreferences.getCatId();

    /**
     * Page to request, 0 unless set.
     */
    public int page;

    public PayCourseListPost(AsyCallBack<List<CourseBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<CourseBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<CourseBean> courseListBeans = new ArrayList<>();
            JSONObject dataObject = jSon.optJSONObject("data");
            JSONArray dataArray = dataObject.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    CourseBean courseListBean = new CourseBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    courseListBean.setCurrent_page(dataObject.optInt("current_page"));
                    courseListBean.setLast_page(dataObject.optInt("last_page"));
                    courseListBean.setId(object.optString("id"));
                    courseListBean.setTitle(object.optString("title"));
                    courseListBean.setPic(object.optString("pic_url"));
                    courseListBean.setPrice(object.optString("price"));
                    // course_hour fills class_hour; study_num is the only int, becoming 0 when
                    // absent, while the string fields become empty.
                    courseListBean.setClass_hour(object.optString("course_hour"));
                    courseListBean.setCount(object.optString("count"));
                    courseListBean.setContent(object.optString("content"));
                    courseListBean.setStudy_num(object.optInt("study_num"));
                    courseListBeans.add(courseListBean);
                }
            }
            return courseListBeans;
        }
        return null;
    }
}
