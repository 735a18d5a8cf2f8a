/*
 * Loads the home page for a category and fills a HomeIndexBean with four lists: banners, news
 * titles, courses and class courses. Each list is built from its own key inside data and is passed
 * to its setter even when empty, so a missing key gives an empty list instead of skipping the
 * setter. A code other than 200 returns null, with the message in TOAST.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.ClassBean;
import com.lc.kaozhengtong.bean.CourseBean;
import com.lc.kaozhengtong.bean.HomeIndexBean;
import com.lc.kaozhengtong.bean.LoopBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.INDEX_INDEX)
public class IndexPost extends BaseAsyPost<HomeIndexBean> {
    /**
     * Category whose home data is requested. Unlike FreeCourseListPost, it has no default and
     * stays null until set.
     */
    public String cat_id;

    public IndexPost(AsyCallBack<HomeIndexBean> back) {
        super(back);
    }

    @Override
    protected HomeIndexBean parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {

            HomeIndexBean bean = new HomeIndexBean();
            // A 200 reply must include data; a missing object leads to a NullPointerException on
            // the next call.
            JSONObject data = o.optJSONObject("data");
            JSONArray jar = data.optJSONArray("banner_list");
            List<LoopBean> listBean = new ArrayList<>();
            if (jar != null) {
                for (int i = 0; i < jar.length(); i++) {
                    JSONObject r = jar.optJSONObject(i);
                    LoopBean b = new LoopBean();
                    b.setId(r.optString("id"));
                    // Banner keys are renamed: pic_url becomes pic, title becomes text, and
                    // jump_link becomes url.
                    b.setPic(r.optString("pic_url"));
                    b.setText(r.optString("title"));
                    b.setUrl(r.optString("jump_link"));
                    listBean.add(b);
                }
            }
            bean.setBanner_list(listBean);

            JSONArray news_list = data.optJSONArray("news_list");
            List<String> listNews = new ArrayList<>();
            if (news_list != null) {
                for (int i = 0; i < news_list.length(); i++) {
                    // Only each news item's title is kept. Every element must be an object, since
                    // a null from optJSONObject would throw here.
                    listNews.add(news_list.optJSONObject(i).optString("title"));
                }
            }
            bean.setNews_list(listNews);

            List<CourseBean> couser_list = new ArrayList<>();
            // The key is spelled couser_list, as given; a reply using another spelling leaves this
            // list empty.
            JSONArray course_jar = data.optJSONArray("couser_list");
            if (course_jar != null) {
                for (int i = 0; i < course_jar.length(); i++) {
                    JSONObject r = course_jar.optJSONObject(i);
                    CourseBean b = new CourseBean();
                    b.setId(r.optString("id"));
                    b.setTitle(r.optString("title"));
                    b.setPic(r.optString("pic_url"));
                    b.setPrice(r.optString("price"));
                    b.setStart_time(r.optString("start_time"));
                    b.setEnd_time(r.optString("end_time"));
                    b.setClass_hour(r.optString("course_hour"));
                    // talker is stored as the teacher. type is the only numeric field here and is
                    // 0 when missing.
                    b.setTeacher(r.optString("talker"));
                    b.setToday(r.optString("today"));
                    b.setType(r.optInt("type"));
                    couser_list.add(b);
                }
            }
            bean.setCouser_list(couser_list);

            List<ClassBean> class_couser_list = new ArrayList<>();
            // Entries from class_couser_list map to ClassBean, with collect_num kept as text.
            JSONArray cl_jar = data.optJSONArray("class_couser_list");
            if (cl_jar != null) {
                for (int i = 0; i < cl_jar.length(); i++) {
                    JSONObject r = cl_jar.optJSONObject(i);
                    ClassBean b = new ClassBean();
                    b.setId(r.optString("id"));
                    b.setTitle(r.optString("title"));
                    b.setPic_url(r.optString("pic_url"));
                    b.setPrice(r.optString("price"));
                    b.setCollect_num(r.optString("collect_num"));
                    class_couser_list.add(b);
                }
            }
            bean.setClass_couser_list(class_couser_list);

            return bean;
        }

        return null;
    }
}
