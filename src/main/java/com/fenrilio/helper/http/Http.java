/*
 * Keeps one shared ProgressDialog for the whole app. After init(), lifecycle callbacks track the
 * resumed activity. show() with no argument uses that activity, so init() must run before requests
 * call execute(true). show() always closes any open dialog first, so at most one is visible.
 */
package com.fenrilio.helper.http;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * The progress indicator that requests and screens open and close. show() opens it over the
 * activity that is in front, which init() follows.
 */
public class Http {

    private static final Http INSTANCE = new Http();

    /**
     * Set on each resume and cleared only when that same activity is destroyed, so a paused
     * activity stays current until another resumes.
     */
    private Activity current;

    private ProgressDialog dialog;

    public static Http getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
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
                if (current == activity) {
                    current = null;
                }
            }
        });
    }

    public void show() {
        show(current);
    }

    public void show(Context context) {
        dismiss();
        // Returns with no dialog when there is no context or the activity is finishing, since a
        // dialog there could not be shown.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        // Back cannot close it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The dialog is shared, so the first request to finish closes it even while other requests
     * that showed it are still running.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
