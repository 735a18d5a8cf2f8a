/*
 * Lets the user pick a province and then a city from two server-loaded lists, or take the province
 * and city from a one-shot device location, and returns the choice to the caller. Provinces are
 * fetched first with parent id "0". When they arrive, the first is checked and its cities are
 * fetched. Each later province click fetches cities again. Picking a city, or tapping the located
 * city row, finishes with RESULT_OK and "address", "province" and "city" extras. The caller's
 * "title" extra replaces the screen title, and its "type" extra decides what the located row's
 * province label shows.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.adapter.CityAdapter;
import com.lc.kaozhengtong.adapter.ProvinceAdapter;
import com.lc.kaozhengtong.base.BaseActivity;
import com.lc.kaozhengtong.bean.AddressBean;
import com.lc.kaozhengtong.conn.AreaListPost;
import com.lc.kaozhengtong.interfaces.OnItemClickListener;
import com.fenrilio.helper.bound.BoundView;
import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements View.OnClickListener{
    @BoundView(isClick = true, value = R.id.item_city_tv)
    TextView item_city_tv;

    @BoundView(R.id.item_province_tv_province)
    TextView item_province_tv_province;

    @BoundView(R.id.item_city_iv)
    ImageView item_city_iv;

    @BoundView(R.id.address_rv_province)
    RecyclerView address_rv_province;

    @BoundView(R.id.address_rv_city)
    RecyclerView address_rv_city;

    @BoundView(R.id.address_city)
    RelativeLayout address_city;

    @BoundView(R.id.address_province)
    RelativeLayout address_province;

    /**
     * Replaced wholesale by each province response; provinceSelectPos indexes into it.
     */
    private List<AddressBean> province_list = new ArrayList<>();

    /**
     * Replaced by each city response and read by the city click to build the result.
     */
    private List<AddressBean> city_list = new ArrayList<>();

    private ProvinceAdapter provinceAdapter;

    private CityAdapter cityAdapter;

    /**
     * Index of the checked province in province_list. It starts at 0, so the first province's
     * cities load first, and it supplies the province half of the result when a city is picked.
     */
    private int provinceSelectPos = 0;

    private Intent intent;

    private String title;

    /**
     * Stays TYPE_LIVE unless the caller passes another value. Only the location listener reads it,
     * comparing it with TYPE_LIVE.
     */
    private int type;

    public static final int TYPE_HOT = 0x03A;

    public static final int TYPE_LIVE = 0x03B;

    /**
     * Request for the province column. Its success replaces province_list and rebuilds the column,
     * which in turn starts the first city request.
     */
    private AreaListPost areaProvincePost = new AreaListPost(new AsyCallBack<List<AddressBean>>() {
        @Override
        public void onSuccess(String toast, int what, List<AddressBean> provinceBeans) throws Exception {
            super.onSuccess(toast, what, provinceBeans);
            province_list = provinceBeans;
            setProvinceView();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
        }
    });

    /**
     * One request object serves every province's cities. area_parent_id is overwritten before each
     * execute, and each success replaces city_list and builds a new city adapter.
     */
    private AreaListPost areaCityPost = new AreaListPost(new AsyCallBack<List<AddressBean>>() {
        @Override
        public void onSuccess(String toast, int what, List<AddressBean> cityBeans) throws Exception {
            super.onSuccess(toast, what, cityBeans);
            city_list = cityBeans;
            setCityView();
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
            UtilToast.show(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        setBack();
        setTitleName("选择城市");

        intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            // Without a "type" extra the screen behaves as TYPE_LIVE.
            type = intent.getIntExtra("type", TYPE_LIVE);

        }

        if (!TextUtils.isEmpty(title)) {
            setTitleName(title);
        }

        // The province request starts before the location client exists. The list load and the
        // location fix then run independently, and either may finish first.
        init();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(2000);
        // Locate a single time only
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        // With the cache off, the fix comes from a fresh location rather than a stored one.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);

        getLocation();

    }

    private void getLocation() {
                // Restart the location request
                if (null != mLocationClient) {
                    mLocationClient.stopLocation();
                    mLocationClient.startLocation();
                }
    }

    @Override
    protected void onDestroy() {
        if (null != mLocationClient) {
            // Releases the location client with the screen, so no late fix reaches the listener
            // afterwards.
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    private void init() {
        address_rv_province.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        address_rv_city.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Top-level areas (provinces) have parent id "0"
        areaProvincePost.area_parent_id = "0";
        areaProvincePost.execute();
    }

    private void setProvinceView() {
        // An empty province response leaves the province column without an adapter and never
        // requests cities, so the city column stays empty too.
        if (province_list.size() == 0) {
            return;
        }
        // Checks index 0 to match provinceSelectPos on the first load.
        province_list.get(0).setCheck(true);
        provinceAdapter = new ProvinceAdapter(this, province_list);
        address_rv_province.setAdapter(provinceAdapter);

        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Exactly one province ends up checked. Clicking a province, even the one already
                // selected, clears the city column and fetches its cities again, so no city of the
                // previous province can be picked with it.
                for (int i = 0; i < province_list.size(); i++) {
                    if (i == position) {
                        provinceSelectPos = position;
                        province_list.get(i).setCheck(true);
                        // Dropping the old adapter blanks the city column until the new province's
                        // cities arrive, so a stale city can't be tapped meanwhile.
                        address_rv_city.setAdapter(null);
                        areaCityPost.area_parent_id = province_list.get(i).getArea_id();
                        areaCityPost.execute();
                    } else {
                        province_list.get(i).setCheck(false);
                    }
                }
                provinceAdapter.notifyDataSetChanged();
            }
        });

        // Loads the cities of the selected province. On the first response this is index 0.
        areaCityPost.area_parent_id = province_list.get(provinceSelectPos).getArea_id();
        areaCityPost.execute();
    }

    private void setCityView() {
        // A new adapter is built each time, because city_list was replaced rather than changed in
        // place.
        cityAdapter = new CityAdapter(this, city_list);
        address_rv_city.setAdapter(cityAdapter);

        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                for (int i = 0; i < city_list.size(); i++) {
                    if (i == position) {
                        city_list.get(i).setCheck(true);
                    } else {
                        city_list.get(i).setCheck(false);
                    }
                }
                Intent intent = new Intent();
                // The province comes from provinceSelectPos and the city from the tapped row,
                // joined by one space. For example, province "A" and city "B" give "A B".
                intent.putExtra("address", province_list.get(provinceSelectPos).getAddress() + " " + city_list.get(position).getAddress());
                intent.putExtra("province", province_list.get(provinceSelectPos).getAddress());
                intent.putExtra("city", city_list.get(position).getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_city_tv:
                Intent intent = new Intent();
                // Returns the province and city saved by the last successful location fix, joined
                // by a space like a list choice.
                intent.putExtra("address", myProvince + " " + myCity);
                intent.putExtra("province", myProvince);
                intent.putExtra("city", myCity);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private String myProvince;
    private String myCity;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null fix is ignored. A non-zero error code hides both location rows instead of
            // showing stale text.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();
                    amapLocation.getLatitude();
                    amapLocation.getLongitude();
                    amapLocation.getAccuracy();
                    amapLocation.getAddress();
                    amapLocation.getCountry();
                    amapLocation.getProvince();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    amapLocation.getStreetNum();
                    amapLocation.getCityCode();
                    amapLocation.getAdCode();
                    // Saved so that tapping the located city row in onClick returns these values.
                    myProvince = amapLocation.getProvince();
                    myCity = amapLocation.getCity();
                    address_city.setVisibility(View.VISIBLE);
                    address_province.setVisibility(View.VISIBLE);
                    item_city_iv.setVisibility(View.VISIBLE);
                    // TYPE_LIVE shows the located province; any other type shows a fixed label
                    // instead.
                    if(type ==TYPE_LIVE){
                        item_province_tv_province.setText(amapLocation.getProvince());
                    }else {
                        item_province_tv_province.setText("热门城市");
                    }
                    item_province_tv_province.setTextColor(activity.getResources().getColor(R.color.mine_order_color));
                    item_city_tv.setText(amapLocation.getCity());
                } else {
                    // Location failed: hide the current-location rows
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    address_city.setVisibility(View.GONE);
                    address_province.setVisibility(View.GONE);
                }
            }
        }
    };

    public AMapLocationClientOption mLocationOption = null;
    AMapLocationClientOption option=new AMapLocationClientOption();
    }
