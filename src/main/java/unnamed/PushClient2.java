/*
 * Process-wide push facade. register picks the first push provider the device supports and
 * remembers it. Every later call (token, tip, info, stop, pause, status) delegates to that
 * provider, or returns an empty or false value while none is chosen. registerPush must follow a
 * successful register, because it returns early when no channel exists.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.huawei.hwmbiz.push.config.PushConfigModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PushClient2 {
    /**
     * The single listener handed out by getListeners; addListener only swaps its delegate, so
     * callers holding this object keep receiving callbacks.
     */
    private final DelegatingListener listeners = new DelegatingListener();
    private PushProvider pushChannel;
    /**
     * Volatile so other threads see the flag once it is set on the main thread; nothing resets it
     * to false.
     */
    private volatile boolean registered = false;
    /**
     * List order is the priority: the loop in register picks the first supported entry. For
     * example, on a device where only the Honor and Huawei providers report support, the Honor one
     * wins.
     */
    private final List<PushProvider> pushTypes = new ArrayList<PushProvider>() {
        {
            add(new OppoPushProvider());
            add(new VivoPushProvider());
            add(new ThirdPartyPushProvider());
            add(new HonorPushProvider());
            add(new HuaweiPushProvider());
        }
    };

    /**
     * The instance is created when getInstance first loads this holder, and the JVM's class
     * initialization makes that creation happen once.
     */
    private static class Holder {
        private static final PushClient2 instance = new PushClient2();
        static PushClient2 get() {
            return instance;
        }
    }

    public static PushClient2 getInstance() {
        return Holder.get();
    }

    private static void registerOnConfigLoaded(PushProvider pushChannel, Context context,
                                               PushConfigModel pushConfig) {
        ErrorLogHelper.logError("HWMPushClient", "init registerAsync, getPushConfigCache Success, start register");
        pushChannel.register(context);
    }

    private static void logConfigError(Throwable throwable) {
        ErrorLogHelper.logError("HWMPushClient", "init registerAsync failed, getPushConfigCache failed "
                + throwable.toString());
    }

    private void registerAsync(Context context, PushProvider pushChannel) {
        // The config cache is read on a background scheduler and the result is delivered on the
        // main thread, so the provider's register always runs on the main thread. A failure is
        // only logged and leaves the channel unregistered.
        PushConfigCache.getInstance(AppContextUtils.getApplication())
                .observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pushConfig -> registerOnConfigLoaded(pushChannel, context, pushConfig),
                        throwable -> logConfigError(throwable));
    }

    // 取消push
    public void stopPush() {
        if (pushChannel != null) {
            pushChannel.stop();
        }
    }

    // 获取推送回调
    public DelegatingListener getListeners() {
        return listeners;
    }

    // 获取PushToken
    public String getPushToken() {
        // Returns an empty string rather than null before a channel is chosen; getPushInfo, by
        // contrast, returns null.
        return pushChannel != null ? pushChannel.getPushToken() : "";
    }

    // The selected channel's tip on letting the system deliver the app's calls
    public String getPushTip() {
        return pushChannel != null ? pushChannel.getPushTip() : "";
    }

    // 获取PushInfo
    public PushPlatform2 getPushInfo() {
        return pushChannel != null ? pushChannel.getPushInfo() : null;
    }

    // 选择第一个当前设备支持的推送通道
    public void register(Context context) {
        // Returns silently (apart from a warning) when called off the main thread; pushChannel and
        // registered are left unchanged.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            ErrorLogHelper.logWarning("HWMPushClient", " register must be in the main thread ");
            return;
        }
        if (context == null) {
            ErrorLogHelper.logWarning("HWMPushClient", " register error context is null ");
            return;
        }
        // When no provider is supported, pushChannel keeps its previous value, which is null on
        // the first call.
        for (PushProvider pushType : pushTypes) {
            if (pushType.isSupported(context)) {
                pushChannel = pushType;
                registered = true;
                break;
            }
        }
        ErrorLogHelper.logError("HWMPushClient", " register push type: " + (pushChannel != null ? pushChannel.getPushInfo() : null));
    }

    // 检查push通道是否可用
    public boolean isSupported() {
        return pushChannel != null && pushChannel.isSupported();
    }

    // 检查是否开启通知
    public boolean isPushEnabled() {
        return pushChannel != null && pushChannel.isPushEnabled();
    }

    // 是否已注册推送
    public boolean isRegistered() {
        return registered;
    }


    /**
     * 注册消息推送
     * @param context context
     */
    public void registerPush(Context context) {
        ErrorLogHelper.logError("HWMPushClient", " register ");
        if (null == pushChannel) {
            return;
        }
        // A channel that reports itself unsupported registers at once; a supported one registers
        // only after the push config has loaded.
        if (!pushChannel.isSupported()) {
            pushChannel.register(context);
        } else {
            registerAsync(context, pushChannel);
        }
    }

    public void pause() {
        if (pushChannel != null) {
            pushChannel.pause();
        }
    }

    public void addListener(PushListener2 listener) {
        listeners.setDelegate(listener);
    }

    private PushClient2(){
    }
}
