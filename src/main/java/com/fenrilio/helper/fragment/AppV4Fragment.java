/*
 * Base fragment that inflates the subclass's layoutId() without attaching it to container, fills
 * this fragment's @BoundView fields from that view, and looks up callbacks that screens stored in
 * AppCallBack.CALL_BACKS by class.
 */
package com.fenrilio.helper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrilio.helper.app.AppCallBack;
import com.fenrilio.helper.bound.BoundViewHelper;

public abstract class AppV4Fragment extends Fragment {

    protected abstract int layoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        BoundViewHelper.boundView(this, view);
        return view;
    }

    /**
     * Returns null when nothing is stored under type.
     */
    public AppCallBack getAppCallBack(Class<?> type) {
        return AppCallBack.CALL_BACKS.get(type);
    }
}
