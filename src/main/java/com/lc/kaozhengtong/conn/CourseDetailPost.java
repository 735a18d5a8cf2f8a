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

@HttpInlet(Conn.COURSE_VIEW)
public class CourseDetailPost extends BaseAsyPost<CourseDetailBean> {
    public String id;
    public String member_id = BaseApplication.mPreferences.getUserId();

    public CourseDetailPost(AsyCallBack<CourseDetailBean> back) {
        super(back);
    }

    @Override
    protected CourseDetailBean parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            CourseDetailBean bean = new CourseDetailBean();
            JSONObject reason = o.optJSONObject("data");
            bean.setId(reason.optString("id"));
            bean.setTitle(reason.optString("title"));
            bean.setPic_url(reason.optString("pic_url"));
            bean.setPrice(reason.optString("price"));
            bean.setCourse_introduction_link(reason.optString("jump_link"));
            bean.setIs_buy(reason.optInt("is_buy"));
            bean.setType(reason.optInt("type"));
            bean.setIs_concern_collection(reason.optInt("is_concern_collection"));
            JSONArray array = reason.optJSONArray("pic_arr");
            List<String> data = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    data.add(array.optString(i));
                }
            }
            bean.setPic_arr(data);

            List<CourseFirstlevelBean> chapters = new ArrayList<>();
            JSONArray array1 = reason.optJSONArray("chapters");
            if (array1 != null) {
                for (int i = 0; i < array1.length(); i++) {
                    CourseFirstlevelBean bean1 = new CourseFirstlevelBean();
                    JSONObject reason1 = array1.optJSONObject(i);
                    bean1.setId(reason1.optString("id"));
                    bean1.setParent_id(reason1.optString("parent_id"));
                    bean1.setTitle(reason1.optString("title"));
                    bean1.setVideo_link(reason1.optString("video_link"));
                    bean1.setStart_time(reason1.optString("start_time"));
                    bean1.setEnd_time(reason1.optString("end_time"));
                    bean1.setCourse_hour(reason1.optString("course_hour"));
                    bean1.setType(reason1.optString("type"));
                    bean1.setCourse_id(reason1.optString("course_id"));

                    List<CourseSecondaryBean> otherNameList = new ArrayList<>();
                    JSONArray jar = reason1.optJSONArray("son");
                    if (jar != null) {
                        for (int j = 0; j < jar.length(); j++) {
                            JSONObject bean2 = jar.optJSONObject(j);
                            CourseSecondaryBean secondaryBean = new CourseSecondaryBean();
                            secondaryBean.setId(bean2.optString("id"));
                            secondaryBean.setParent_id(bean2.optString("parent_id"));
                            secondaryBean.setTitle(bean2.optString("title"));
                            secondaryBean.setVideo_link(bean2.optString("video_link"));
                            secondaryBean.setStart_time(bean2.optString("start_time"));
                            secondaryBean.setEnd_time(bean2.optString("end_time"));
                            secondaryBean.setCourse_hour(bean2.optString("course_hour"));
                            secondaryBean.setType(bean2.optString("type"));
                            secondaryBean.setCourse_id(bean2.optString("course_id"));
                            secondaryBean.setPre_broadcast(bean2.optInt("broadcast_status"));

                            JSONObject teacher_info = bean2.optJSONObject("teacher_info");
                            if (teacher_info != null) {
                                secondaryBean.setTeacher_id(teacher_info.optString("id"));
                                secondaryBean.setTeacher_name(teacher_info.optString("username"));
                                secondaryBean.setTeacher_nickName(teacher_info.optString("nickname"));
                                secondaryBean.setTeacher_avatar(teacher_info.optString("head_pic"));
                            }
                            otherNameList.add(secondaryBean);
                        }
                    }
                    bean1.setSecondaryList(otherNameList);
                    chapters.add(bean1);
                }
            }
            bean.setChapters(chapters);

            return bean;
        }

        return null;
    }
}
