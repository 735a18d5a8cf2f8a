/*
 * Fetches the resumes_number list and maps each entry of the top-level data array to a
 * LookResumesBean with id, number and price. Unlike the paged lists in this package, data is
 * itself the array, so no page counters are read. A code other than 200 gives null; an absent
 * array gives an empty list.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.bean.LookResumesBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("resumes_number/index")
public class LookResumesPost extends BaseAsyPost<List<LookResumesBean>> {

    public LookResumesPost(AsyCallBack<List<LookResumesBean>> callBack) {
        super(callBack);
    }

    @Override
    protected List<LookResumesBean> parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            List<LookResumesBean> lookResumesBeans = new ArrayList<>();
            JSONArray dataArray = jSon.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    LookResumesBean lookResumesBean = new LookResumesBean();
                    JSONObject object = dataArray.optJSONObject(i);
                    lookResumesBean.setId(object.optString("id"));
                    // number and price stay strings, so any formatting or arithmetic is left to
                    // the caller.
                    lookResumesBean.setNumber(object.optString("number"));
                    lookResumesBean.setPrice(object.optString("price"));
                    lookResumesBeans.add(lookResumesBean);
                }
            }
            return lookResumesBeans;
        }
        return null;
    }

}
