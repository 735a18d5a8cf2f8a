/*
 * Creates an order for a class or course through order/create. It returns the order_number string
 * read from the top level of the reply, not from a data object; any other code returns null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.ORDER_CREATE)
public class CreatOrderPost extends BaseAsyPost<String> {
    public int type;
    public int is_help_enroll;
    public String classorcourse_id;
    public String member_id = BaseApplication.mPreferences.getUserId();
    public String area_info;
    public String name;


    public CreatOrderPost(AsyCallBack<String> back) {
        super(back);
    }

    @Override
    protected String parser(JSONObject o) throws Exception {
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {

            // On code 200, a missing order_number still yields an empty string rather than null.
            return o.optString("order_number");
        }
        return null;
    }
}
