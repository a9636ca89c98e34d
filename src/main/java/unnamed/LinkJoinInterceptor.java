/*
 * Decides whether joining a meeting by link must be blocked for a forced upgrade, and answers
 * through ChatEvent.onResult. A sticky UpgradeEvent with force flag 1 blocks at once. If the user
 * is logged in, the sticky event is dropped and a fresh check runs with a 5-second limit.
 * Otherwise the answer waits for an UpgradeEvent delivered through EventBus into a PublishSubject,
 * also limited to 5 seconds. The consumer classes carry the callback and report the single result.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;

/**
 * 直接链接入会拦截检查
 * <p>最新版本升级提醒弹框是否阻塞了后续流程，除了强制升级外，其它都不阻塞 (针对已登录的) </p>
 */
public final class LinkJoinInterceptor implements ChatEventListener {
    public static final Companion Companion = new Companion();
    private static final String TAG = LinkJoinInterceptor.class.getSimpleName();

    @Override
    public void onEvent(ChatEvent interceptorCallback) {
        ErrorLogHelper.logError(TAG, "start interceptLinkJoinConf.");
        UpgradeEvent upgradeEvent = (UpgradeEvent) EventBus.getDefault().getStickyEvent(UpgradeEvent.class);
        if (upgradeEvent != null) {
            UpgradeInfo upgradeInfo = upgradeEvent.getUpgradeInfo();
            // 1 表示强制升级
            if (upgradeInfo != null && upgradeInfo.getForceUpdate() == 1) {
                ErrorLogHelper.logFatal(TAG, "interceptorCallback, need intercept: true.");
                interceptorCallback.onResult(true);
                return;
            }

            LoginState state = null;
            LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
            if (loginStateInfo != null) {
                state = loginStateInfo.getLoginState();
            }
            // Reached only when the sticky event exists and is not a forced upgrade. If not logged
            // in, the flow falls through, and the still-present sticky event is then redelivered
            // on register below.
            if (state == LoginState.LOGIN_STATUS_LOGINED) {
                // 移除粘性数据
                EventBus.getDefault().removeStickyEvent(upgradeEvent);
                // Shared flag, true until the success consumer runs, so a timeout or error after a
                // success reports nothing.
                final Ref.BooleanRef elementRef = new Ref.BooleanRef();
                elementRef.element = true;
                // 主动获取，看升级管家本地是否有升级数据
                VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade()
                        .timeout(5, TimeUnit.SECONDS)
                        .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                        .subscribe(new StickyUpgradeConsumer(elementRef, interceptorCallback), new StickyUpgradeErrorConsumer(elementRef, interceptorCallback));
                return;
            }
        }

        ErrorLogHelper.logError(TAG, "subscriber UpgradeStateEvent check intercept.");
        // A PublishSubject replays nothing, so it is subscribed before the holder is registered.
        // Otherwise the sticky event EventBus delivers during register would be lost.
        PublishSubject subject = PublishSubject.create();
        SubjectHolder holder = new SubjectHolder(subject);
        // If no event arrives within 5 seconds, a default UpgradeEvent is emitted instead, and the
        // consumer evaluates its upgrade info.
        subject.timeout(5, TimeUnit.SECONDS, Observable.just(new UpgradeEvent(new UpgradeInfo(), false)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpgradeStateConsumer(holder, interceptorCallback), new UpgradeStateErrorConsumer(holder, interceptorCallback));
        // Registering delivers any existing sticky UpgradeEvent immediately on the main thread.
        EventBus.getDefault().register(holder);
    }

    public static final class Companion {
        private Companion() {
        }

    }

    public static final String getTag() {
        return TAG;
    }
}
