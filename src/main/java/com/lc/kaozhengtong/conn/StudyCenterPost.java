/*
 * Loads the member's study centre and maps the reply into a StudyBean with five lists: paid class
 * courses, paid courses, categories, followed items and collected items. parser reads the server
 * message into TOAST and builds the bean only when the code is 200; any other code gives null.
 * Each list is created empty and set on the bean even when its array is absent, so the caller
 * never gets a null list for a section the server left out.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.bean.StudyBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member/study_centre_more")
public class StudyCenterPost extends BaseAsyPost<StudyBean> {

    public StudyCenterPost(AsyCallBack<StudyBean> back) {
        super(back);
    }

    /**
     * Both values come from preferences when the post is constructed; the caller sets them again
     * before each load.
     */
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String cat_id = BaseApplication.mPreferences.getCatId();

    @Override
    protected StudyBean parser(JSONObject t) throws Exception {
        TOAST = t.optString("message");
        // Unlike the resume parser, only 200 counts as success here; a 400 reply also returns
        // null.
        if (t.optInt("code") == 200) {
            StudyBean info = new StudyBean();
            JSONObject json_data = t.optJSONObject("data");
            // Paid class courses and the paid courses below share one mapping: id, title and
            // "pic_url", which is stored through setPic.
            JSONArray json_pay_class_course = json_data.optJSONArray("pay_class_course");
            List<CourseBean> courseList = new ArrayList<>();
            if (json_pay_class_course != null) {
                for (int i = 0; i < json_pay_class_course.length(); i++) {
                    CourseBean courseBean = new CourseBean();
                    JSONObject obj = json_pay_class_course.optJSONObject(i);
                    courseBean.setId(obj.optString("id"));
                    courseBean.setTitle(obj.optString("title"));
                    courseBean.setPic(obj.optString("pic_url"));
                    courseList.add(courseBean);
                }
            }
            info.setPay_class_course(courseList);

            // Same fields as the class courses above, but kept in a separate list under
            // pay_course.
            JSONArray json_pay_course = json_data.optJSONArray("pay_course");
            List<CourseBean> payList = new ArrayList<>();
            if (json_pay_course != null) {
                for (int i = 0; i < json_pay_course.length(); i++) {
                    CourseBean payBean = new CourseBean();
                    JSONObject obj = json_pay_course.optJSONObject(i);
                    payBean.setId(obj.optString("id"));
                    payBean.setTitle(obj.optString("title"));
                    payBean.setPic(obj.optString("pic_url"));
                    payList.add(payBean);
                }
            }
            info.setPay_course(payList);

            // Categories become ExamSecondaryBean objects. The same "title" value is written to
            // both sTitle and title, so either getter returns it, and "pic_url" is stored as img.
            JSONArray json_fenlei = json_data.optJSONArray("fenlei");
            List<ExamSecondaryBean> oneList = new ArrayList<>();
            if (json_fenlei != null) {
                for (int i = 0; i < json_fenlei.length(); i++) {
                    ExamSecondaryBean oneBean = new ExamSecondaryBean();
                    JSONObject obj = json_fenlei.optJSONObject(i);
                    oneBean.setId(obj.optString("id"));
                    oneBean.setsTitle(obj.optString("title"));
                    oneBean.setParent_id(obj.optString("parent_id"));
                    oneBean.setImg(obj.optString("pic_url"));
                    oneBean.setJump_link(obj.optString("jump_link"));
                    oneBean.setTitle(obj.optString("title"));
                    oneList.add(oneBean);
                }
            }
            info.setList_exam(oneList);

            // Followed items are the only course entries that also keep "broadcast_status", and
            // they are stored through setList_focus.
            JSONArray json_concern = json_data.optJSONArray("concern");
            List<CourseBean> twoList = new ArrayList<>();
            if (json_concern != null) {
                for (int i = 0; i < json_concern.length(); i++) {
                    CourseBean twoBean = new CourseBean();
                    JSONObject obj = json_concern.optJSONObject(i);
                    twoBean.setId(obj.optString("id"));
                    twoBean.setTitle(obj.optString("title"));
                    twoBean.setPic(obj.optString("pic_url"));
                    twoBean.setBroadcast_status(obj.optString("broadcast_status"));
                    twoList.add(twoBean);
                }
            }
            info.setList_focus(twoList);
            // Collected items use the plain id, title and picture mapping, with no status field.
            JSONArray json_collection = json_data.optJSONArray("collection");
            List<CourseBean> threeList = new ArrayList<>();
            if (json_collection != null) {
                for (int i = 0; i < json_collection.length(); i++) {
                    CourseBean threeBean = new CourseBean();
                    JSONObject obj = json_collection.optJSONObject(i);
                    threeBean.setId(obj.optString("id"));
                    threeBean.setTitle(obj.optString("title"));
                    threeBean.setPic(obj.optString("pic_url"));
                    threeList.add(threeBean);
                }
            }
            info.setList_collection(threeList);
            return info;
        } else {

            // A null result leaves the caller with only TOAST to report.
            return null;
        }
    }
}
