/*
 * Fetches one page of consumption records for the stored user and returns them as a list of
 * ConsumptionBean. The paging counters from the outer data object are copied onto every record, so
 * a caller can read them from any element. A non-200 code gives null, and a 200 reply with no
 * records gives an empty list.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ConsumptionBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet(Conn.CONSUMPTION_RECORDS)
public class ConsumptionPost extends BaseAsyPost<List<ConsumptionBean>> {
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String type;
    /**
     * Page number to request; as an int it is 0 until set.
     */
    public int page;


    public ConsumptionPost(AsyCallBack<List<ConsumptionBean>> back) {
        super(back);
    }

    @Override
    protected List<ConsumptionBean> parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<ConsumptionBean> listBean = new ArrayList<>();
            JSONObject data = o.optJSONObject("data");
            JSONArray jar = data.optJSONArray("data");
            if (jar != null) {
                for (int i = 0; i < jar.length(); i++) {
                    ConsumptionBean bean = new ConsumptionBean();
                    JSONObject r = jar.optJSONObject(i);
                    // current_page and last_page come from the wrapper object, not from the
                    // record. With current_page 2 and last_page 5, every record on that page
                    // carries 2 and 5.
                    bean.setCurrent_page(data.optInt("current_page"));
                    bean.setLast_page(data.optInt("last_page"));
                    bean.setType(r.optInt("type"));
                    bean.setBalance(r.optString("balance"));
                    bean.setPrice(r.optString("price"));
                    bean.setCreate_time(r.optString("create_time"));
                    listBean.add(bean);
                }
            }

            return listBean;
        }

        return null;
    }
}
