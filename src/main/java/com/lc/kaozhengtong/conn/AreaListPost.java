/*
 * Loads the child areas of one region from "area/index" for building address pickers. Callers set
 * area_parent_id before sending.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.AddressBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("area/index")
public class AreaListPost extends BaseAsyPost<List<AddressBean>> {

    public String area_parent_id;

    public AreaListPost(AsyCallBack<List<AddressBean>> back) {
        super(back);
    }

    @Override
    protected List<AddressBean> parser(JSONObject o) throws Exception {
        // TOAST always receives the message; code 200 yields a list, which is empty if "data" is
        // missing, and any other code yields null.
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<AddressBean> list = new ArrayList<>();
            JSONArray array = o.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    AddressBean bean = new AddressBean();
                    JSONObject object = array.optJSONObject(i);
                    bean.setArea_id(object.optString("area_id"));
                    // The server's area_name is stored as the bean's address.
                    bean.setAddress(object.optString("area_name"));
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }
}
