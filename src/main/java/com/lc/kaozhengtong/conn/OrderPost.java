/*
 * Fetches one page of the stored member's orders, filtered by status, and maps each item to an
 * OrderBean. Status, type and pay_type are read as ints, the rest, including price and times, as
 * strings; page counters from the outer data object go onto each bean. Non-200 gives null, a
 * missing inner array an empty list.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.OrderBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("order/my")
public class OrderPost extends BaseAsyPost<List<OrderBean>> {

    public String member_id=BaseApplication.mPreferences.getUserId();

    /**
     * Filter value, 0 until the caller assigns another.
     */
    public int status;

    /**
     * Requested page, 0 by default.
     */
    public int page;

    public OrderPost(AsyCallBack<List<OrderBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<OrderBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<OrderBean> orderBeans = new ArrayList<>();
            JSONObject data = jSon.optJSONObject("data");
            JSONArray dataArray = data.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    OrderBean orderBean = new OrderBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    orderBean.setCurrent_page(data.optInt("current_page"));
                    orderBean.setLast_page(data.optInt("last_page"));
                    orderBean.setId(object.optString("id"));
                    orderBean.setOrder_number(object.optString("order_number"));
                    orderBean.setPrice(object.optString("price"));
                    // optInt turns an absent or non-numeric status, type or pay_type into 0, so 0
                    // cannot be told apart from a missing value.
                    orderBean.setStatus(object.optInt("status"));
                    orderBean.setType(object.optInt("type"));
                    // The classorcourse_* fields are copied as given, alongside the int type.
                    orderBean.setClassorcourse_id(object.optString("classorcourse_id"));
                    orderBean.setClassorcourse_title(object.optString("classorcourse_title"));
                    orderBean.setClassorcourse_picurl(object.optString("classorcourse_picurl"));
                    orderBean.setArea_info(object.optString("area_info"));
                    orderBean.setPay_type(object.optInt("pay_type"));
                    orderBean.setPay_time(object.optString("pay_time"));
                    orderBean.setCreate_time(object.optString("create_time"));
                    orderBeans.add(orderBean);
                }
            }
            return orderBeans;
        }
        return null;
    }

}
