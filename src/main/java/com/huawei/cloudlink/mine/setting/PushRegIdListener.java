/*
 * One-shot EventBus subscriber that CallingSettingActivity registers while it waits for a push
 * registration id. The first PushStateEvent unregisters it, emits one signal and completes, which
 * lets the push request continue.
 */
package com.huawei.cloudlink.mine.setting;

import io.reactivex.rxjava3.core.ObservableEmitter;

import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PushStateEvent;
import org.greenrobot.eventbus.EventBus;

class PushRegIdListener {
    final CallingSettingActivity activity;
    final ObservableEmitter emitter;

    PushRegIdListener(CallingSettingActivity activity, ObservableEmitter emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Subscribe
    public void subscribe(PushStateEvent event) {
        EventBus.getDefault().unregister(this);
        emitter.onNext(new Object());
        emitter.onComplete();
    }
}
