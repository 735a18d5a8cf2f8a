/*
 * Requests the detail of one class course and turns a success reply into a single
 * CourseDetailBean: header fields, a list of picture URLs, and a two-level tree of chapters, each
 * holding its "son" sections. The annotation binds the class to the class_course/view path. parser
 * is the only step that maps JSON to beans, and it builds the tree from the bottom up: each
 * section list is filled before it is attached to its chapter, and each chapter is added to the
 * list only after that. A reply whose code is not 200 yields null, and the server message is kept
 * in TOAST either way.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.CourseDetailBean;
import com.lc.kaozhengtong.bean.CourseFirstlevelBean;
import com.lc.kaozhengtong.bean.CourseSecondaryBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.CLASS_COURSE_VIEW)
public class ClassDetailPost extends BaseAsyPost<CourseDetailBean> {
    /**
     * Id of the class to request; it stays null until the caller assigns it.
     */
    public String id;
    /**
     * Read from the stored preferences when the object is constructed, so a login or logout after
     * that does not change the value this request already holds.
     */
    public String member_id = BaseApplication.mPreferences.getUserId();

    public ClassDetailPost(AsyCallBack<CourseDetailBean> back) {
        super(back);
    }

    @Override
    protected CourseDetailBean parser(JSONObject o) throws Exception {
        // Assigned before the code check, so TOAST also holds the message of a failed reply, not
        // only a successful one.
        TOAST = o.optString("message");
        // optInt returns 0 when code is missing or not numeric, so such replies fall through to
        // the null return below.
        if (o.optInt("code") == 200) {
            CourseDetailBean bean = new CourseDetailBean();
            // A 200 reply must carry a data object: optJSONObject gives null when it is absent,
            // and the next call would then throw a NullPointerException out through the throws
            // clause.
            JSONObject dataObject = o.optJSONObject("data");
            bean.setId(dataObject.optString("id"));
            bean.setTitle(dataObject.optString("title"));
            bean.setPic_url(dataObject.optString("pic_url"));
            bean.setPrice(dataObject.optString("price"));
            // The server key jump_link is stored as the course introduction link.
            bean.setCourse_introduction_link(dataObject.optString("jump_link"));
            // optInt turns a missing or non-numeric is_buy into 0.
            bean.setIs_buy(dataObject.optInt("is_buy"));
            JSONArray array = dataObject.optJSONArray("pic_arr");
            // This list is always set, even when empty: with no pic_arr the bean gets an empty
            // list rather than null. For example, ["a.png","b.png"] gives a two-element list in
            // the same order.
            List<String> data = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    data.add(array.optString(i));
                }
            }
            bean.setPic_arr(data);

            // Chapters keep the array order. Each element must be a JSON object, because a null
            // from optJSONObject would make the setters below throw.
            List<CourseFirstlevelBean> chapters = new ArrayList<>();
            JSONArray array1 = dataObject.optJSONArray("chapters");
            if (array1 != null) {
                for (int i = 0; i < array1.length(); i++) {
                    CourseFirstlevelBean bean1 = new CourseFirstlevelBean();
                    JSONObject chapter = array1.optJSONObject(i);
                    bean1.setId(chapter.optString("id"));
                    bean1.setParent_id(chapter.optString("parent_id"));
                    bean1.setTitle(chapter.optString("title"));
                    bean1.setVideo_link(chapter.optString("video_link"));
                    bean1.setStart_time(chapter.optString("start_time"));
                    bean1.setEnd_time(chapter.optString("end_time"));
                    bean1.setCourse_hour(chapter.optString("course_hour"));
                    bean1.setType(chapter.optString("type"));
                    bean1.setCourse_id(chapter.optString("course_id"));

                    // Sections come from the key "son"; a chapter without that key still gets an
                    // empty list.
                    List<CourseSecondaryBean> secondaryList = new ArrayList<>();
                    JSONArray jar = chapter.optJSONArray("son");
                    if (jar != null) {
                        for (int j = 0; j < jar.length(); j++) {
                            JSONObject son = jar.optJSONObject(j);
                            CourseSecondaryBean secondaryBean = new CourseSecondaryBean();
                            secondaryBean.setId(son.optString("id"));
                            secondaryBean.setParent_id(son.optString("parent_id"));
                            secondaryBean.setTitle(son.optString("title"));
                            secondaryBean.setVideo_link(son.optString("video_link"));
                            secondaryBean.setStart_time(son.optString("start_time"));
                            secondaryBean.setEnd_time(son.optString("end_time"));
                            secondaryBean.setCourse_hour(son.optString("course_hour"));
                            secondaryBean.setType(son.optString("type"));
                            secondaryBean.setCourse_id(son.optString("course_id"));
                            // The integer broadcast_status is stored as pre_broadcast, and is 0
                            // when absent.
                            secondaryBean.setPre_broadcast(son.optInt("broadcast_status"));

                            // The teacher setters run only when teacher_info is an object;
                            // otherwise they are skipped and those bean fields stay unset.
                            JSONObject teacher_info = son.optJSONObject("teacher_info");
                            if (teacher_info != null) {
                                secondaryBean.setTeacher_id(teacher_info.optString("id"));
                                secondaryBean.setTeacher_name(teacher_info.optString("username"));
                                secondaryBean.setTeacher_nickName(teacher_info.optString("nickname"));
                                secondaryBean.setTeacher_avatar(teacher_info.optString("head_pic"));
                            }
                            secondaryList.add(secondaryBean);
                        }
                    }
                    bean1.setSecondaryList(secondaryList);
                    chapters.add(bean1);
                }
            }
            bean.setChapters(chapters);

            return bean;
        }

        // Reached for any code other than 200, including a missing code, which optInt reads as 0.
        return null;
    }
}
