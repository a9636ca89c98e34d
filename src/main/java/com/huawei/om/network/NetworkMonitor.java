/*
 * Watches internet-capable networks through a ConnectivityManager callback and reports connects,
 * changes and disconnects to a NetworkStateCallback. register must run first: it creates the
 * callback object and a Timer, then registers the callback. The callback handlers record each
 * available network's data in activeNetworks and keep the last reported state in curNetData.
 * Changes and losses are confirmed by delayed Timer tasks that re-read the active network.
 * unregister clears the callback and the Timer, and pending tasks check for that and do nothing.
 */
package com.huawei.om.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络连接监控器
 */
public class NetworkMonitor {
    private static final String TAG = "NetworkMonitor";
    /**
     * 回调
     */
    private final NetworkStateCallback callback;
    /**
     * 激活连接
     */
    private final Map<Network, NetworkData> activeNetworks = new ConcurrentHashMap<>();

    /**
     * 网络连接管理器
     */
    private final ConnectivityManager conManager;

    /**
     * 网络变化回调对象
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * 当前网络连接
     */
    private NetworkData curNetData;

    /**
     * 定时查询计时器
     */
    private Timer queryTimer;

    /**
     * 构造函数
     *
     * @param callback       回调
     * @param conManager 网络连接管理器
     */
    public NetworkMonitor(NetworkStateCallback callback, ConnectivityManager conManager) {
        this.callback = callback;
        this.conManager = conManager;
    }

    /**
     * 创建网络变化监听对象
     */
    private void createNetworkCallback() {
        networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                //  当连接可用时（包括新连接或Wi-Fi切换到蜂窝网络）
                handleNetworkConnect(network);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                // The network and capabilities passed in are ignored; the delayed task queries the
                // active network instead.
                super.onCapabilitiesChanged(network, networkCapabilities);
                // 延时一会后判断能力变化
                handleNetworkChange();
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // 当连接断开时
                handleNetworkDisconnect(network);
            }
        };
    }

    /**
     * 处理网络变化
     */
    private synchronized void handleNetworkChange() {
        // Waits 1500 ms so the active network can settle. It then reports only when the result
        // differs from curNetData. This runs on the Timer thread; it and the callback thread touch
        // curNetData only while holding this monitor's lock.
        if (queryTimer == null) {
            return;
        }
        queryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (NetworkMonitor.this) {
                    // A null callback means unregister ran after this task was scheduled, so stale
                    // results are dropped.
                    if (networkCallback == null) {
                        return;
                    }
                    NetworkData netInfo = NetWorkUtil.getNetworkInfo(conManager.getActiveNetwork(), conManager);
                    if (netInfo == null) {
                        return;
                    }

                    if (!netInfo.equals(curNetData)) {
                        callback.onNetChanged(netInfo);
                        curNetData = netInfo;
                    }
                    Log.d(TAG, "handleNetworkChange:" + netInfo.toString());
                }
            }
        }, 1500);
    }

    /**
     * 处理网络连接
     *
     * @param network 网络
     */
    private synchronized void handleNetworkConnect(Network network) {
        // Reads the network that just appeared, which may not yet be the active one.
        NetworkData netInfo = NetWorkUtil.getNetworkInfo(network, conManager);
        if (callback == null || netInfo == null) {
            Log.d(TAG, "callback or netInfo is null");
            return;
        }

        activeNetworks.put(network, netInfo);
        // The first available network reports onConnected straight away; any later one is treated
        // as a possible switch and rechecked after the delay.
        if (curNetData == null) {
            callback.onConnected(netInfo);
            curNetData = netInfo;
            Log.d(TAG, "handleNetworkConnect:" + netInfo.toString());
        } else {
            // 此时网络正在切换,因此可以再查询一次网络情况
            handleNetworkChange();
        }
    }

    /**
     * 处理网络断开
     *
     * @param network 网络
     */
    private synchronized void handleNetworkDisconnect(Network network) {
        // The removed value is null when the network was never stored, for example if its info was
        // null at connect, and onDisconnectNet then receives null.
        NetworkData netInfo = activeNetworks.remove(network);
        if (callback == null) {
            return;
        }

        // Reported at once, before anything checks whether another network is still active.
        callback.onDisconnectNet(netInfo);

        if (queryTimer == null) {
            return;
        }
        // 延时一会后判断是否真的断网
        queryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (NetworkMonitor.this) {
                    if (networkCallback == null) {
                        return;
                    }
                    // After 500 ms the active network decides the outcome: none gives
                    // onDisconnected, otherwise onNetChanged.
                    NetworkData netData = NetWorkUtil.getNetworkInfo(conManager.getActiveNetwork(), conManager);
                    // curNetData is set even to null so that the next onAvailable counts as a
                    // fresh connection.
                    curNetData = netData;
                    if (netData == null) {
                        callback.onDisconnected();
                    } else {
                        callback.onNetChanged(netData);
                    }
                }
            }
        }, 500);
    }

    /**
     * 注册监听器
     */
    public synchronized void register() {
        if (networkCallback == null) {
            // 不期望被多次创建
            createNetworkCallback();
        }
        if (queryTimer == null) {
            queryTimer = new Timer();
        }

        // 设置注册对象适用的条件
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)  // 确保连接具有互联网功能
                .build();

        // 注册网络回调
        if (conManager != null) {
            // If conManager is null, the callback and Timer are still created but no events will
            // arrive.
            conManager.registerNetworkCallback(networkRequest, networkCallback);
        }
    }

    /**
     * 卸载监听器
     */
    public synchronized void unregister() {
        if (networkCallback != null) {
            if (conManager != null) {
                conManager.unregisterNetworkCallback(networkCallback);
                // The callback is cleared only after it is actually unregistered, so with a null
                // manager it stays set.
                networkCallback = null;
            }
        }
        if (queryTimer != null) {
            // Cancelling drops pending tasks, and a cancelled Timer cannot schedule again, so it
            // is nulled and register builds a new one.
            queryTimer.cancel();
            queryTimer = null;
        }
    }
}
