/*
 * Watches connectivity through one shared instance and passes changes to registered
 * NetworkStateListener objects. init stores the application context and registers either a
 * default-network callback or a request-based callback. Those callbacks post a task to the
 * main-thread handler; the task reads the current NetworkType and calls onNetworkConnected or
 * onNetworkDisconnected on each listener. onReceive does the same lookup and dispatch for the
 * CONNECTIVITY_ACTION broadcast, directly on the thread it is called on. Every path also sends a
 * safety event, but only when the safety flags change.
 */
package com.huawei.hwmfoundation.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.NetworkType;
import unnamed.NetworkUtils2;
import unnamed.UtReporter;
import unnamed.MainThreadHandler;
import unnamed.NetworkStateListener;
import unnamed.ErrorLogHelper;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * 网络状态变化监听器<br>
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Copy-on-write list, so dispatch loops iterate over a snapshot, and a listener may add or
     * remove listeners inside its callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set by init and null until then; a non-null value is also what marks the network callback as
     * already registered.
     */
    private Context context;

    /**
     * Last reported safety flags, 1 or 0. Starting at -1 makes the first reportNetworkSafety call
     * that gets past the context check always report.
     */
    private int lastSafeFlagA = -1;
    private int lastSafeFlagB = -1;

    /**
     * The holder class, and with it the instance, is initialized on first use by any static method
     * here. JVM class initialization makes that construction happen once, even across threads.
     */
    private static class NetworkReceiverHolder { // 使用静态内部类来维护静态实例，懒加载
        private static final NetworkChangeReceiver instance = new NetworkChangeReceiver();

        static NetworkChangeReceiver getInstance() {
            return instance;
        }
    }

    /**
     * Used when the default-network callback is not chosen. Its onAvailable only reports safety,
     * so listeners are notified from onCapabilitiesChanged and onLost here, not from onAvailable.
     */
    private ConnectivityManager.NetworkCallback legacyNetworkCallback = new ConnectivityManager.NetworkCallback() {
        // 网络可用的回调
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            NetworkChangeReceiver.this.reportNetworkSafety();
        }

        // 网络断开或不可用的回调
        @Override
        public void onLost(Network network) {
            NetworkChangeReceiver.this.postNotifyListeners();
            NetworkChangeReceiver.this.reportNetworkSafety();
        }

        /**
         * 网络状态发生变化
         */
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            NetworkChangeReceiver.this.postNotifyListeners();
            NetworkChangeReceiver.this.reportNetworkSafety();
        }
    };

    private void reportNetworkSafety() {
        if (this.context == null) {
            return;
        }

        int masterSocketSafety = NetworkUtils2.isNetworkSafe() ? 1 : 0;
        int slaveSocketSafety = NetworkUtils2.isActiveNetworkSafe(
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)) ? 1 : 0;

        // Reports only on change. With last flags 1 and 0, a call that finds 1 and 0 again returns
        // here, while one that finds 1 and 1 updates both flags and sends one event.
        if (masterSocketSafety == lastSafeFlagA && slaveSocketSafety == lastSafeFlagB) {
            return;
        }
        lastSafeFlagA = masterSocketSafety;
        lastSafeFlagB = slaveSocketSafety;

        UtReporter.getInstance().reportEvent("ut_event_net_work_safe", "", String.valueOf(lastSafeFlagA),
                String.valueOf(lastSafeFlagB));
    }

    /**
     * Follows the system default network. Here onAvailable and onLost notify listeners and
     * onCapabilitiesChanged only reports safety, the opposite split from legacyNetworkCallback for
     * capability changes.
     */
    private final ConnectivityManager.NetworkCallback defaultNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            ErrorLogHelper.logError("NetworkChangeReceiver", " defaultNetworkCallback onAvailable ");
            NetworkChangeReceiver.this.postNotifyListeners();
            NetworkChangeReceiver.this.reportNetworkSafety();
        }

        @Override
        public void onLost(Network network) {
            ErrorLogHelper.logError("NetworkChangeReceiver", " defaultNetworkCallback onLost ");
            // On loss the notification is posted 200 ms later, so notifyListeners reads the
            // network type after that delay instead of at once.
            NetworkChangeReceiver.this.postDelayedNotifyListeners();
            NetworkChangeReceiver.this.reportNetworkSafety();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            NetworkChangeReceiver.this.reportNetworkSafety();
        }
    };

    private void postNotifyListeners() {
        MainThreadHandler mainThreadHandler = MainThreadHandler.getInstance();
        mainThreadHandler.post(this::notifyListeners);
    }

    private void postDelayedNotifyListeners() {
        MainThreadHandler mainThreadHandler = MainThreadHandler.getInstance();
        mainThreadHandler.postDelayed(NetworkChangeReceiver.this::notifyListeners, 200);
    }

    /**
     * <p>判断 NetworkStateListener 是否已经向 Receiver 中注册过的工具方法</p>
     *
     * @param listener 待判定的 NetworkStateListener
     * @return 是否已注册
     */
    public static boolean isListenerRegistered(NetworkStateListener listener) {
        //判断待注册NetworkListener是否已经在观察者列中
        return listener != null && NetworkReceiverHolder.getInstance().listeners != null
                && NetworkReceiverHolder.getInstance().listeners.contains(listener);
    }

    /**
     * <p>在接收到网络状态变化后回调网络状态监听器的方法以通知网络状态变化的方法</p>
     */
    private void notifyListeners() {
        if (this.context == null) {
            return;
        }

        // The type is read fresh when the posted task runs, not taken from the callback's Network
        // argument, so listeners see the state at dispatch time.
        NetworkType networkType = NetworkUtils.getNetworkType(this.context);

        dispatchNetworkState(networkType);
    }

    private void dispatchNetworkState(NetworkType networkType) {
        // NETWORK_NO is the only type treated as a disconnect; every other type goes to
        // onNetworkConnected with that type.
        if (networkType == NetworkType.NETWORK_NO) {
            for (NetworkStateListener listener : this.listeners) {
                listener.onNetworkDisconnected();
            }
            return;
        }

        for (NetworkStateListener listener : this.listeners) {
            listener.onNetworkConnected(networkType);
        }
    }

    /**
     * <p>本地单例初始化方法</p>
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Only the first call registers the callback, and nothing in this class unregisters it.
        if (context == null) {
            return;
        }

        // Checked before the assignment below, so a repeat call still replaces the stored context
        // with the new application context but skips registration.
        boolean alreadyRegistered = NetworkReceiverHolder.getInstance().context != null;
        NetworkReceiverHolder.getInstance().context = context.getApplicationContext();
        if (alreadyRegistered) {
            return;
        }

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 监听 WiFi、蜂窝和以太网
        NetworkRequest.Builder build = new NetworkRequest.Builder();

        build.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);

        // Android N 及以上且开关打开时监听默认网络，否则按请求监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && UtReporter.isDefaultNetworkCallbackEnabled()) {
            // Only one of the two callbacks is registered. The request for WiFi, cellular and
            // Ethernet is used only in the else branch.
            connectivityManager.registerDefaultNetworkCallback(NetworkReceiverHolder.getInstance().defaultNetworkCallback);
        } else {
            connectivityManager.registerNetworkCallback(build.build(), NetworkReceiverHolder.getInstance().legacyNetworkCallback);
        }
    }

    /**
     * <p>监听器中添加 NetworkStateListener 的方法</p>
     *
     * @param listener 待添加的 NetworkStateListener 作为当前监听者
     */
    public static void addListener(NetworkStateListener listener) {
        // Duplicates are ignored, so a listener added twice is notified once per event and is
        // removed by a single removeListener call.
        if (listener != null && NetworkReceiverHolder.getInstance().listeners != null && !isListenerRegistered(listener)) {
            NetworkReceiverHolder.getInstance().listeners.add(listener);
        }
    }

    /**
     * 注册网络变化广播接收者
     *
     * @param context 上下文
     */
    public static void registerConnectivityReceiver(Context context) {
        if (context == null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers the same singleton that owns the callbacks, so broadcasts reach onReceive on
        // this instance.
        context.registerReceiver(NetworkReceiverHolder.getInstance(), intentFilter);
    }

    /**
     * <p>移除监听器的方法</p>
     *
     * @param l 待移除的 NetworkStateListener
     */
    public static void removeListener(NetworkStateListener l) {
        if (l != null && NetworkReceiverHolder.getInstance().listeners != null) {
            NetworkReceiverHolder.getInstance().listeners.remove(l);
        }
    }

    /**
     * <p>当前广播接收器的回调方法</p>
     *
     * @param context 上下文
     * @param intent  广播信息
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Uses the context that comes with the broadcast, so this dispatch works even before
            // init; reportNetworkSafety below still returns early until init has stored a context.
            NetworkType networkType = NetworkUtils.getNetworkType(context);
            dispatchNetworkState(networkType);
            reportNetworkSafety();
        }
    }

}
