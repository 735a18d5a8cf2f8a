/*
 * Loads one page of news items for the stored category into AdvisoryBean objects. Each bean takes
 * id, title, pic_url and jump_link directly, descri as its text and create_time as its date, plus
 * the page counters from the outer data object. Non-200 gives null; a missing inner array gives an
 * empty list.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.AdvisoryBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("news/index")
public class NewsListPost extends BaseAsyPost<List<AdvisoryBean>> {

    /**
     * Captured from preferences when the instance is created, so a category switch needs a new
     * instance.
     */
    public String cat_id = BaseApplication.mPreferences.getCatId();

    public int page;

    public NewsListPost(AsyCallBack<List<AdvisoryBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<AdvisoryBean> parser(JSONObject jSon) throws Exception {

        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<AdvisoryBean> advisoryBeans = new ArrayList<>();
            JSONObject dataObject = jSon.optJSONObject("data");
            JSONArray dataArray = dataObject.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    AdvisoryBean advisoryBean = new AdvisoryBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    // Example: current_page 1 and last_page 1 with two items gives two beans both
                    // showing page 1 of 1.
                    advisoryBean.setCurrent_page(dataObject.optInt("current_page"));
                    advisoryBean.setLast_page(dataObject.optInt("last_page"));
                    advisoryBean.setId(object.optString("id"));
                    advisoryBean.setTitle(object.optString("title"));
                    advisoryBean.setAdvisoryText(object.optString("descri"));
                    advisoryBean.setPic_url(object.optString("pic_url"));
                    advisoryBean.setAdvisoryDate(object.optString("create_time"));
                    advisoryBean.setJump_link(object.optString("jump_link"));
                    advisoryBeans.add(advisoryBean);
                }
            }
            return advisoryBeans;
        }
        return null;
    }

}
