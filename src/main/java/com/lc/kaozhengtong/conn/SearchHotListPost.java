/*
 * Turns the hot-search response into a list of strings: code 200 yields one string per element of
 * data, and any other code yields null.
 */
package com.lc.kaozhengtong.conn;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 热门搜索
@HttpInlet(Conn.HOT_SEARCH_WORDS)
public class SearchHotListPost extends BaseAsyPost<List<String>> {

    public SearchHotListPost(AsyCallBack<List<String>> back) {
        super(back);
    }

    @Override
    protected List<String> parser(JSONObject o) throws Exception {
        // Set before the code check, so failed responses also carry their message.
        TOAST = o.optString("message");
        if (o.optInt("code") == 200) {
            List<String> list = new ArrayList<>();
            JSONArray array = o.optJSONArray("data");
            // Missing data gives an empty list, so null means only a non-200 code.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            }
            return list;
        }
        return null;
    }
}
