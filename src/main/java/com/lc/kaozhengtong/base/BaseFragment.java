/*
 * Event bus use is opt-in for each subclass. When isRegisterEventBus returns true, the fragment
 * registers in onCreate and unregisters in onDestroy. Events arrive on the main thread and are
 * passed to receiveEvent, which does nothing unless it is overridden.
 */
package com.lc.kaozhengtong.base;

import android.os.Bundle;

import com.fenrilio.helper.fragment.AppV4Fragment;
import com.lc.kaozhengtong.event.Event;
import com.lc.kaozhengtong.event.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An AppV4Fragment that receives the app's events while isRegisterEventBus() says so.
 */
public abstract class BaseFragment extends AppV4Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    /**
     * An override must give the same answer in onCreate and onDestroy; otherwise register and
     * unregister will not pair up.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    protected void receiveEvent(Event event) {
    }
}
