/*
 * Fetches one page of live course entries for the stored category and maps them to CourseBean
 * objects. The reply's data object carries the page counters and an inner data array of items; the
 * parser copies both counters onto every item, so the paging state travels with each element. A
 * code other than 200 gives null, while a missing inner array gives an empty list.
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

@HttpInlet("course/broadcast")
public class LiveCourseListPost extends BaseAsyPost<List<CourseBean>> {

    /**
     * Page number to fetch; stays 0 unless the caller assigns it.
     */
    public int page;

    public String cat_id= BaseApplication.mPreferences.getCatId();

    public LiveCourseListPost(AsyCallBack<List<CourseBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<CourseBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<CourseBean> courseListBeans = new ArrayList<>();
            JSONObject data = jSon.optJSONObject("data");
            JSONArray dataArray = data.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    CourseBean courseListBean = new CourseBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    // Example: current_page 2 and last_page 5 with three items gives three beans
                    // each holding 2 and 5; an empty array leaves no bean to carry them.
                    courseListBean.setCurrent_page(data.optInt("current_page"));
                    courseListBean.setLast_page(data.optInt("last_page"));
                    courseListBean.setId(object.optString("id"));
                    courseListBean.setTitle(object.optString("title"));
                    courseListBean.setPic(object.optString("pic_url"));
                    courseListBean.setTeacher(object.optString("talker"));
                    courseListBean.setStart_time(object.optString("start_time"));
                    courseListBean.setEnd_time(object.optString("end_time"));
                    courseListBean.setToday(object.optString("today"));
                    courseListBeans.add(courseListBean);
                }
            }
            return courseListBeans;
        }
        return null;
    }

}
