/*
 * On process start, stores itself and a BasePreferences in static fields. It then sets up toasts,
 * screen scaling, HTTP, the WeChat API and IM. Each activity is added to a list when it is created
 * and removed when it is destroyed. The finish methods walk that list to close every open screen
 * or just those of given classes.
 */
package com.lc.kaozhengtong.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.fenrilio.helper.http.Http;
import com.fenrilio.helper.scale.ScaleScreenHelperFactory;
import com.fenrilio.helper.util.UtilToast;
import com.lc.kaozhengtong.live.IMBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Set in onCreate, so getApplication returns null if it is called before the application is
     * created.
     */
    public static BaseApplication INSTANCE;

    public static BasePreferences mPreferences;

    public static IWXAPI mWxApi;

    /**
     * Holds activities from onActivityCreated until onActivityDestroyed, so a finished screen
     * stays listed until its destroy callback runs.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        mPreferences = new BasePreferences(this);
        UtilToast.init(this);
        ScaleScreenHelperFactory.create(this, 750);
        Http.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        // The same id is used both to create the API object and to register it.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        IMBuilder.init(this);
    }

    public static Context getApplication() {
        return INSTANCE;
    }

    public void finishAllActivity() {
        // Loops over a copy so removals made by onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?>... classes) {
        List<Class<?>> list = Arrays.asList(classes);
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact runtime class only. finishActivity(A.class) closes every open A
            // but not an instance of a subclass of A.
            if (list.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    public void appExit() {
        // This only finishes the tracked activities and does nothing else to the process.
        finishAllActivity();
    }
}
