/*
 * Shows a pull-to-refresh list of exam categories, each holding sub-categories, loaded by
 * CategoryIndexPost when the activity is created and on every pull. On success the response
 * replaces the list field and a new NewExaminationAdapter2 is attached. Tapping a sub-item marks
 * it as the only chosen one, saves its id and title through BaseApplication.mPreferences, then
 * posts to the handler, which calls onItem(125) on the MainActivity callback. The list field is
 * shared by the loader, setView and setChoose, so tap positions index the most recently loaded
 * data.
 */
package com.lc.kaozhengtong.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.activity.MainActivity;
import com.lc.kaozhengtong.adapter.NewExaminationAdapter2;
import com.lc.kaozhengtong.base.BaseApplication;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.bean.ExamSecondaryBean;
import com.lc.kaozhengtong.conn.CategoryIndexPost;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.fragment.AppV4Fragment;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：考试分类
 */
public class ExamSortFragment extends AppV4Fragment {

    @BoundView(R.id.base_title_tv)
    TextView base_title_tv;

    @BoundView(R.id.exam_first_pull_lv)
    PullToRefreshListView exam_first_pull_lv;
    private NewExaminationAdapter2 adapter2;

    private List<ExamSecondaryBean> slist;
    //一级list
    private List<ExamBean> list = new ArrayList<>();
    /**
     * The message content is ignored; any message triggers the callback, and any exception while
     * getting or calling it is caught and printed, so the saved selection stays but nothing else
     * happens.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                ((MainActivity.MainCallBack) getAppCallBack(MainActivity.class)).onItem(125);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    private CategoryIndexPost categoryIndexPost = new CategoryIndexPost(new AsyCallBack<List<ExamBean>>() {
        @Override
        public void onSuccess(String toast, int type, List<ExamBean> datas) throws Exception {
            super.onSuccess(toast, type, datas);
            // Called on both success and failure so the refresh header always stops after a
            // request.
            exam_first_pull_lv.onRefreshComplete();
            list.clear();
            // From here the field is the response list itself, so setChoose walks exactly the data
            // the adapter shows.
            list = datas;
            setView(list);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            exam_first_pull_lv.onRefreshComplete();
        }
    });
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        base_title_tv.setVisibility(View.VISIBLE);
        base_title_tv.setText("考试分类");
        // Only pulling down from the top refreshes; there is no pull-up loading.
        exam_first_pull_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        exam_first_pull_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                categoryIndexPost.execute();
            }
        });
        // Loads once on start, without waiting for a pull.
        categoryIndexPost.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here pairs with the unbind in onDestroyView.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_exam_sort;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds a fixed four-category tree from titles only, replacing the list field; row c of sList
     * becomes the sub-list of fList[c], so both arrays must keep the same order and length.
     */
    private void setData(){
        String [] fList = {"工程类","特种类","教育类","其他类"};
        String [][] sList = {{"一级建造师","二级建造师","注册消防工程","八大员","三类人员","技工","特种作业"},
                {"建（构）筑物消防员","安全监督管理证书考试"},{"教师资格证","学历教育"},{"计算机","人力资源","会计实操"}};
        list = new ArrayList<>();
        for (int c = 0;c<fList.length;c++){
            ExamBean bean = new ExamBean();
            bean.setTitle(fList[c]);
            slist = new ArrayList<>();
            for (int p = 0;p<sList[c].length;p++){
                ExamSecondaryBean sBean = new ExamSecondaryBean();
                sBean.setsTitle(sList[c][p]);
                slist.add(sBean);
            }
            bean.setsList(slist);
            list.add(bean);
        }

    }

    private void setView(List<ExamBean> list){
        adapter2 = new NewExaminationAdapter2(getActivity(),list);
        exam_first_pull_lv.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new NewExaminationAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int oPosition, int iPosition) {
                setChoose(oPosition,iPosition);
            }
        });
    }

    /**
     * Clears every sub-item's flag and sets only the one at (oPosition, iPosition); for example
     * (1, 0) picks the first sub-item of the second category. If no pair matches, nothing is
     * marked and the initial empty id and name are saved.
     */
    private void setChoose(int oPosition,int iPosition){
        String catId = "";
        String catName = "";
        for(int c = 0;c<list.size();c++){
            for(int p = 0;p<list.get(c).getsList().size();p++){
                list.get(c).getsList().get(p).setChose(false);
                if(p == iPosition && c == oPosition){
                    list.get(c).getsList().get(p).setChose(true);
                    catId = list.get(c).getsList().get(p).getId();
                    catName = list.get(c).getsList().get(p).getsTitle();
                }
            }
        }
        adapter2.notifyDataSetChanged();
        BaseApplication.mPreferences.saveCatId(catId);
        BaseApplication.mPreferences.saveCatName(catName);
        // Sent after saving, so the callback runs with the new category already stored.
        handler.sendEmptyMessage(0);
    }
}
