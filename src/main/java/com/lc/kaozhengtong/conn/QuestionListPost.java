/*
 * Fetches the question banks for a category and splits the reply into two lists inside one
 * QuestionBean: entries under free and entries under pay, each mapped to QuestionBankBean with id,
 * pic_url, jump_link and title. Both lists are always set on code 200, empty when their array is
 * missing, so a successful reply never leaves a null list; other codes return null.
 */
package com.lc.kaozhengtong.conn;

import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.QuestionBankBean;
import com.lc.kaozhengtong.bean.QuestionBean;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("question/index")
public class QuestionListPost extends BaseAsyPost<QuestionBean> {

    /**
     * Not prefilled from preferences, unlike member_id; null until assigned.
     */
    public String cat_id;

    public String member_id = BaseApplication.mPreferences.getUserId();

    public QuestionListPost(AsyCallBack<QuestionBean> callBack) {
        super(callBack);
    }

    @Override
    protected QuestionBean parser(JSONObject jSon) throws Exception {
        TOAST = jSon.optString("message");
        if (jSon.optInt("code") == 200) {
            QuestionBean questionBean = new QuestionBean();
            JSONArray questionArray1 = jSon.optJSONArray("free");
            // Example: free with two items and no pay key gives listFree of size 2 and an empty
            // listPay.
            List<QuestionBankBean> questionBeans1 = new ArrayList<>();
            if (questionArray1 != null) {
                for (int i = 0; i < questionArray1.length(); i++) {
                    QuestionBankBean questionBankBean = new QuestionBankBean();
                    JSONObject object = questionArray1.optJSONObject(i);
                    questionBankBean.setId(object.optString("id"));
                    questionBankBean.setPic(object.optString("pic_url"));
                    questionBankBean.setUrl(object.optString("jump_link"));
                    questionBankBean.setTitle(object.optString("title"));
                    questionBeans1.add(questionBankBean);
                }
            }
            questionBean.setListFree(questionBeans1);
            // The pay loop repeats the free loop's field mapping; a change to one mapping must be
            // made in both.
            JSONArray questionArray2 = jSon.optJSONArray("pay");
            List<QuestionBankBean> questionBeans2 = new ArrayList<>();
            if (questionArray2 != null) {
                for (int i = 0; i < questionArray2.length(); i++) {
                    QuestionBankBean questionBankBean = new QuestionBankBean();
                    JSONObject object = questionArray2.optJSONObject(i);
                    questionBankBean.setId(object.optString("id"));
                    questionBankBean.setPic(object.optString("pic_url"));
                    questionBankBean.setUrl(object.optString("jump_link"));
                    questionBankBean.setTitle(object.optString("title"));
                    questionBeans2.add(questionBankBean);
                }
            }
            questionBean.setListPay(questionBeans2);
            return questionBean;
        }
        return null;
    }

}
