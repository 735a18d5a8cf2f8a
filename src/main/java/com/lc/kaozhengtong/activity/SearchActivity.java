/*
 * Shows a search screen with popular terms fetched from the server and a locally stored search
 * history, both drawn as tag layouts. onCreate loads the saved history from preferences, renders
 * it, and then starts the hot-list request, whose callback fills the popular tags. Tapping search
 * puts the typed text at the front of the history, keeps at most ten entries and writes them back.
 * The delete icon empties both the list and the stored copy, and tapping a tag only shows its text
 * in a toast.
 */
package com.lc.kaozhengtong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.conn.SearchHotListPost;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * SearchActivity 搜索
 */

public class SearchActivity extends BaseActivity {

    ImageView searchReturnBut;
    TextView searchBut;
    EditText searchEt;
    TagFlowLayout popularTag;
    TagFlowLayout hisTag;
    ImageView delete_history;

    private SearchHotListPost searchHotListPost = new SearchHotListPost(new AsyCallBack<List<String>>() {
        @Override
        public void onSuccess(String toast, int type, List<String> t) throws Exception {
            super.onSuccess(toast, type, t);
            setView(t);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    /**
     * A null list from the server leaves the popular area empty. Each tag is a single-line
     * TextView cut off with an ellipsis at the end. Its text size, height, padding and margins go
     * through the screen-scaling helper.
     */
    private void setView(final List<String> list) {
        if (list == null)
            return;

        popularTag.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(SearchActivity.this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
                tv.setHeight(ScaleScreenHelperFactory.getInstance().getWidthHeight(60));
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, 20, 0, 20, 0);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(tv, 10, 10, 10, 10);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxLines(1);
                tv.setBackgroundResource(R.drawable.but_f0);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(getResources().getColorStateList(R.color.text_333));
                tv.setText(s);
                return tv;
            }
        });

        popularTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                UtilToast.show(list.get(position));
                // Returning false reports that the tap was not consumed.
                return false;
            }
        });
    }


    private List<String> history = new ArrayList<>();
    private TagAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        searchEt.setHint("消防工程师");
        getDataHistory();
        his_initView(history);
        searchHotListPost.execute();
    }


    /**
     * Builds a new adapter over the given list on each call, so after saveHistory the history
     * layout is redrawn from scratch. The delete handler depends on historyAdapter still wrapping
     * the current history list when it calls notifyDataChanged.
     */
    private void his_initView(final List<String> list) {
        historyAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(SearchActivity.this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(26));
                tv.setHeight(ScaleScreenHelperFactory.getInstance().getWidthHeight(60));
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, 20, 0, 20, 0);
                ScaleScreenHelperFactory.getInstance().loadViewMargin(tv, 10, 10, 10, 10);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxLines(1);
                tv.setBackgroundResource(R.drawable.but_f0);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(getResources().getColorStateList(R.color.text_333));
                tv.setText(s);
                return tv;
            }
        };

        hisTag.setAdapter(historyAdapter);

        hisTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads from the history field rather than the adapter's list parameter. The
                // position therefore matches only while both refer to the same list.
                UtilToast.show(history.get(position));
                return false;
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_return_but:
                finish();
                break;
            case R.id.search_but:
                saveHistory();
                break;
            case R.id.delete_history:
                // Clears the in-memory list, stores the now empty list, and then asks the adapter
                // to redraw.
                history.clear();
                BaseApplication.mPreferences.setHistorySearch(this, history);
                historyAdapter.notifyDataChanged();
                break;
        }
    }

    // 获取搜索框的值
    private String getSearchText() {
        return this.searchEt.getText().toString().trim();
    }

    // 读取已保存的搜索记录
    private void getDataHistory() {
        // The history is stored as a JSON array string. If it does not parse, the exception is
        // printed and history stays as it was, which is empty on the first load.
        String historySearch = BaseApplication.mPreferences.getHistorySearch(this);
        try {
            JSONArray historyJsonArray = new JSONArray(historySearch);
            history.clear();
            for (int i = 0; i < historyJsonArray.length(); i++) {
                history.add(historyJsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 保存搜索记录
    private void saveHistory() {

        // 判断输入框的值
        if (TextUtils.isEmpty(getSearchText())) {
            return;
        }
        // Builds the list to save as the new text followed by all previous entries, taken before
        // history itself changes. Duplicates are kept, so searching the same term twice stores it
        // twice.
        List<String> searchHis = new ArrayList<>();
        searchHis.add(getSearchText());     // 在SP中添加搜索的值

        if (history != null) {
            searchHis.addAll(history);          // 添加已有的搜索记录
            history.add(0, getSearchText());    // 记录添加到历史搜索，以便显示
            // Keeps the ten newest entries: with ten already stored, adding one gives eleven and
            // the oldest is dropped. subList returns a view of the original list, and history now
            // refers to that view.
            if(history.size()>10)
                history = history.subList(0,10);
            Log.e("history","history:"+history.toString());

            his_initView(history);
        }


        // 避免一直保存，最多保存10条数据至 sp
        if (searchHis.size() > 10) {
            // The saved copy gets the same cap, so the stored list and the shown list hold the
            // same ten entries in the same order.
            searchHis = searchHis.subList(0, 10);
        }

        BaseApplication.mPreferences.setHistorySearch(SearchActivity.this, searchHis);
    }
}
