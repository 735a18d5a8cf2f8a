/*
 * Requests a page of résumé entries filtered by category, city and is_buy, and maps each item in
 * the reply's inner data array to a ResumeBean. The page counters from the outer data object are
 * copied onto every bean. A non-200 code gives null; a missing array gives an empty list.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ResumeBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("member/cv")
public class LookJobListPost extends BaseAsyPost<List<ResumeBean>> {

    public int page;

    /**
     * Unlike member_id, not prefilled, so it stays null until assigned.
     */
    public String cat_id;

    public String address_city;

    /**
     * Int filter, 0 by default; each returned item's own is_buy is parsed separately below.
     */
    public int is_buy;

    public String member_id = BaseApplication.mPreferences.getUserId();

    public LookJobListPost(AsyCallBack<List<ResumeBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<ResumeBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<ResumeBean> resumeBeans = new ArrayList<>();
            JSONObject data = jSon.optJSONObject("data");
            JSONArray dataArray = data.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    ResumeBean resumeBean = new ResumeBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    resumeBean.setCurrent_page(data.optInt("current_page"));
                    resumeBean.setLast_page(data.optInt("last_page"));
                    resumeBean.setHead_pic(object.optString("head_pic"));
                    // sex is read as an int, so a missing or non-numeric value becomes 0, while
                    // age and the other text fields fall back to empty strings.
                    resumeBean.setSex(object.optInt("sex"));
                    resumeBean.setAge(object.optString("age"));
                    resumeBean.setId(object.optString("id"));
                    // JSON keys differ from the setter names here: name, o_position, birthday and
                    // educational_background.
                    resumeBean.setReal_name(object.optString("name"));
                    resumeBean.setWork_position(object.optString("o_position"));
                    resumeBean.setBirth(object.optString("birthday"));
                    resumeBean.setEducation(object.optString("educational_background"));
                    resumeBean.setWork_age(object.optString("work_age"));
                    resumeBean.setIs_buy(object.optInt("is_buy"));
                    resumeBeans.add(resumeBean);
                }
            }
            return resumeBeans;
        }
        return null;
    }

}
