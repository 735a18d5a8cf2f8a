/*
 * Builds and shows three full-width drop-down popups anchored below the constructor's view: a
 * two-option buy filter, a two-level province/city picker and a two-level category picker. Every
 * show dismisses whatever popup is already showing, because the window, its animation and its
 * inflated view are static and shared by every instance. The location and category pickers fill
 * their lists from network posts after the window is already shown, and they keep the current
 * selection as indexes in instance fields. Each choice is reported through one of three optional
 * listeners, set before calling a show method, and the popup then dismisses itself.
 */
package com.lc.kaozhengtong.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.MoreResumesCityAdapter;
import com.lc.kaozhengtong.adapter.MoreResumesOneClassifyAdapter;
import com.lc.kaozhengtong.adapter.MoreResumesProvinceAdapter;
import com.lc.kaozhengtong.adapter.MoreResumesSecondClassifyAdapter;
import com.lc.kaozhengtong.bean.AddressBean;
import com.lc.kaozhengtong.bean.ExamBean;
import com.lc.kaozhengtong.conn.AreaListPost;
import com.lc.kaozhengtong.conn.CategoryIndexMoreResumesPost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class MoreResumesPopup {
    private Context context;
    private View view;
    /**
     * Provinces from the last province load. The list is cleared and refilled on each success, and
     * selection is kept on each entry's check flag.
     */
    List<AddressBean> province_list = new ArrayList<>();
    /**
     * Cities of the currently selected province, refilled each time a city load succeeds.
     */
    List<AddressBean> city_list = new ArrayList<>();
    /**
     * Index into province_list of the selected province. -1 when passed in means "choose the
     * first".
     */
    int provinceID;
    /**
     * Index into city_list of the checked city, or -1 when none is checked. Changing province
     * resets it to -1.
     */
    int cityID = -1;
    /**
     * First-level categories for showClassify, each carrying its own second-level list via
     * getsList().
     */
    List<ExamBean> list = new ArrayList<>();
    /**
     * Index of the selected first-level category. -1 on entry means default to the first.
     */
    private int firstID;
    /**
     * Index of the chosen second-level item within the selected category, or -1 for none.
     */
    private int secondID;

    public MoreResumesPopup(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Static, so one popup at most is tracked across all instances. Each show method replaces it
     * after dismissing the one that is showing.
     */
    private static PopupWindow mPopupWindow;
    private static TranslateAnimation animation;
    private static View popupView;

    /**
     * 选择购买
     */
    public void showDate(int type, final LinearLayout linearLayout) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // A new view and window are built on every call, so listeners never outlive one showing.
        popupView = View.inflate(context, R.layout.popup_choose_buy, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) popupView);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // On any dismissal, whether by item click or outside touch, the second child of the
        // caller's layout is reset to R.mipmap.jt1. Casting to ImageView or a missing child is
        // caught and only logged.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    ((ImageView) linearLayout.getChildAt(1)).setImageResource(R.mipmap.jt1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayout buy_ll_all = popupView.findViewById(R.id.buy_ll_all);
        TextView buy_tv_all = popupView.findViewById(R.id.buy_tv_all);
        ImageView buy_iv_all = popupView.findViewById(R.id.buy_iv_all);
        LinearLayout buy_ll_buy = popupView.findViewById(R.id.buy_ll_buy);
        TextView buy_tv_buy = popupView.findViewById(R.id.buy_tv_buy);
        ImageView buy_iv_buy = popupView.findViewById(R.id.buy_iv_buy);
        // Type 0 highlights the "all" row and shows its icon. Any other value highlights the "buy"
        // row instead.
        if (type == 0) {
            buy_tv_all.setTextColor(context.getResources().getColor(R.color.mine_order_color));
            buy_tv_buy.setTextColor(context.getResources().getColor(R.color.text_666));
            buy_iv_all.setVisibility(View.VISIBLE);
            buy_iv_buy.setVisibility(View.GONE);
        } else {
            buy_tv_buy.setTextColor(context.getResources().getColor(R.color.mine_order_color));
            buy_tv_all.setTextColor(context.getResources().getColor(R.color.text_666));
            buy_iv_buy.setVisibility(View.VISIBLE);
            buy_iv_all.setVisibility(View.GONE);
        }
        buy_ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBuyClickListener != null) {
                    // The "all" row reports 0 to the listener, and the "buy" row below reports 2.
                    // The popup closes even when no listener is set.
                    onBuyClickListener.onClick(0);
                }
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        buy_ll_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBuyClickListener != null) {
                    onBuyClickListener.onClick(2);
                }
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // A non-null background together with focusable lets a touch outside the content or the
        // back key dismiss the window.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        // Moves the view from its own place down by one full parent height on Y, with an
        // accelerating speed.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // On API 24 and up, the height is set to the space from the anchor's visible bottom edge
        // to the bottom of the screen before showing. For example, with a 1920 px screen and an
        // anchor bottom at 300, the height is 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAsDropDown(view);
        }
        popupView.startAnimation(animation);
    }

    /**
     * 选择区域
     */
    public void showLocation(final LinearLayout linearLayout, final int provincePos, int cityID) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        this.provinceID = provincePos;
        this.cityID = cityID;
        popupView = View.inflate(context, R.layout.popup_choose_location, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) popupView);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    ((ImageView) linearLayout.getChildAt(1)).setImageResource(R.mipmap.jt1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final RecyclerView choose_location_rv_province = popupView.findViewById(R.id.choose_location_rv_province);
        final RecyclerView choose_location_rv_city = popupView.findViewById(R.id.choose_location_rv_city);
        //创建布局管理
        choose_location_rv_province.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        choose_location_rv_city.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final MoreResumesProvinceAdapter provinceAdapter = new MoreResumesProvinceAdapter(context);
        final MoreResumesCityAdapter cityAdapter = new MoreResumesCityAdapter(context);
        choose_location_rv_province.setAdapter(provinceAdapter);
        choose_location_rv_city.setAdapter(cityAdapter);

        // Reused for every city load. Its area_parent_id is set to the selected province's area id
        // just before each execute.
        final AreaListPost areaCityPost = new AreaListPost(new AsyCallBack<List<AddressBean>>() {
            @Override
            public void onSuccess(String toast, int type, List<AddressBean> addressBeans) throws Exception {
                super.onSuccess(toast, type, addressBeans);
                city_list.clear();
                city_list.addAll(addressBeans);
                // cityID is only set when reopening with a saved city or after a city click. A
                // province change resets it to -1, so new cities start unchecked.
                if (MoreResumesPopup.this.cityID != -1) {
                    city_list.get(MoreResumesPopup.this.cityID).setCheck(true);
                    choose_location_rv_city.scrollToPosition(MoreResumesPopup.this.cityID);///跳转到某个位置
                }
                cityAdapter.setCity_list(city_list);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Single selection: the clicked province is checked and every other one is
                // unchecked, then its cities are fetched again.
                for (int i = 0; i < province_list.size(); i++) {
                    if (position == i) {
                        province_list.get(i).setCheck(true);
                        MoreResumesPopup.this.provinceID = i;
                    } else {
                        province_list.get(i).setCheck(false);
                    }
                }
                provinceAdapter.setProvince_list(province_list);
                MoreResumesPopup.this.cityID = -1;
                areaCityPost.area_parent_id = province_list.get(MoreResumesPopup.this.provinceID).getArea_id();
                areaCityPost.execute();
            }
        });
        cityAdapter.setOnItemClickListener(new MoreResumesCityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Checks the clicked city only, reports it with the province index and city
                // address, and closes the popup.
                for (int i = 0; i < city_list.size(); i++) {
                    if (position == i) {
                        city_list.get(i).setCheck(true);
                        MoreResumesPopup.this.cityID = i;
                    } else {
                        city_list.get(i).setCheck(false);
                    }
                }
                cityAdapter.setCity_list(city_list);
                if (onCityClickListener != null)
                    onCityClickListener.onClick(provinceID, MoreResumesPopup.this.cityID, city_list.get(MoreResumesPopup.this.cityID).getAddress());
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        // Province load. The parent id "0" is set below, after the window is shown.
        AreaListPost post1 = new AreaListPost(new AsyCallBack<List<AddressBean>>() {
            @Override
            public void onSuccess(String toast, int type, List<AddressBean> addressBeans) throws Exception {
                super.onSuccess(toast, type, addressBeans);
                province_list.clear();
                province_list.addAll(addressBeans);
                // Relies on the result holding at least one province, and on provincePos being a
                // valid index when it is not -1.
                if (MoreResumesPopup.this.provinceID == -1) {
                    province_list.get(0).setCheck(true);
                    MoreResumesPopup.this.provinceID = 0;///0表示默认第一个
                } else {
                    MoreResumesPopup.this.provinceID = provincePos;
                    province_list.get(provincePos).setCheck(true);
                }
                provinceAdapter.setProvince_list(province_list);
                choose_location_rv_province.scrollToPosition(MoreResumesPopup.this.provinceID);///跳转到某个位置
                areaCityPost.area_parent_id = province_list.get(MoreResumesPopup.this.provinceID).getArea_id();
                // Chains the first city load, so the city list always follows the province chosen
                // here.
                areaCityPost.execute();///加载市
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAsDropDown(view);
        }
        post1.area_parent_id = "0";///父id：0表示获取省
        post1.execute();
    }

    /**
     * Same two-list layout as the location picker, used for categories. firstId and secondId are
     * the indexes to restore, with -1 for none. Data is fetched once with execute(true).
     */
    public void showClassify(final LinearLayout linearLayout, int firstId, int secondId) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        this.firstID = firstId;
        this.secondID = secondId;
        popupView = View.inflate(context, R.layout.popup_choose_location, null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) popupView);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    ((ImageView) linearLayout.getChildAt(1)).setImageResource(R.mipmap.jt1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        final RecyclerView choose_location_rv_province = popupView.findViewById(R.id.choose_location_rv_province);
        final RecyclerView choose_location_rv_city = popupView.findViewById(R.id.choose_location_rv_city);
        //创建布局管理
        choose_location_rv_province.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        choose_location_rv_city.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final MoreResumesOneClassifyAdapter resumesOneClassifyAdapter = new MoreResumesOneClassifyAdapter(context);
        final MoreResumesSecondClassifyAdapter resumesSecondClassifyAdapter = new MoreResumesSecondClassifyAdapter(context);
        choose_location_rv_province.setAdapter(resumesOneClassifyAdapter);
        choose_location_rv_city.setAdapter(resumesSecondClassifyAdapter);
        resumesOneClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Switching to a different group clears the chosen flags of the old group's items.
                // Clicking the already selected group only sets secondID to -1 and leaves the
                // flags as they are.
                if (firstID != position) {
                    for (int i = 0; i < list.get(firstID).getsList().size(); i++) {
                        list.get(firstID).getsList().get(i).setChose(false);
                    }
                } else {
                    secondID = -1;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);
                        firstID = position;
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                resumesOneClassifyAdapter.setList(list);
                // The right-hand list always shows the children of the group at firstID, which the
                // loop above has just updated.
                resumesSecondClassifyAdapter.setList(list.get(firstID).getsList());
            }
        });
        resumesSecondClassifyAdapter.setOnItemClickListener(new MoreResumesSecondClassifyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks only the clicked child in the current group. The listener then gets its
                // title, id and both indexes.
                secondID = position;
                for (int i = 0; i < list.get(firstID).getsList().size(); i++) {
                    if (i == position) {
                        list.get(firstID).getsList().get(i).setChose(true);
                    } else {
                        list.get(firstID).getsList().get(i).setChose(false);
                    }
                }
                if (onClassifyClickListener != null)
                    onClassifyClickListener.onClassifyClick(list.get(firstID).getsList().get(secondID).getsTitle(),list.get(firstID).getsList().get(secondID).getId(), firstID, secondID);
                if(mPopupWindow != null && mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }
            }
        });
        CategoryIndexMoreResumesPost post = new CategoryIndexMoreResumesPost(new AsyCallBack<List<ExamBean>>() {
            @Override
            public void onSuccess(String toast, int type, Object o, List<ExamBean> s) throws Exception {
                super.onSuccess(toast, type, o, s);
                list.clear();
                list.addAll(s);
                // An empty result leaves both lists untouched. Otherwise firstID falls back to 0,
                // and a saved secondID is re-marked as chosen.
                if (s.size() > 0) {
                    if (firstID == -1) {
                        firstID = 0;///0表示默认第一个
                    }
                    s.get(firstID).setSelected(true);
                    resumesOneClassifyAdapter.setList(s);
                    if(secondID != -1){
                        s.get(firstID).getsList().get(secondID).setChose(true);
                    }
                    resumesSecondClassifyAdapter.setList(s.get(firstID).getsList());
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        });
        // The request starts before the window is shown, and the adapters are filled when it
        // completes.
        post.execute(true);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(view);
        } else {
            mPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * Optional. When null, a buy choice only dismisses the popup.
     */
    OnBuyClickListener onBuyClickListener;

    public interface OnBuyClickListener {
        public void onClick(int type);
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    /**
     * Optional receiver for the chosen province index, city index and city address.
     */
    OnCityClickListener onCityClickListener;

    public interface OnCityClickListener {
        public void onClick(int provinceID, int cityID, String city);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Optional receiver for the chosen second-level title and id, together with both indexes.
     */
    OnClassifyClickListener onClassifyClickListener;

    public interface OnClassifyClickListener {
        public void onClassifyClick(String str,String id, int firstID, int secondID);
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }
}
