/*
 * Drives Wi-Fi Direct scanning and connection for peers whose names end in an underscore plus an
 * eight-character code, and reports results to JniService. The constructor registers a receiver
 * for the P2P state, peer, connection and discovery broadcasts. That receiver keeps the static
 * flags current, rebuilds the peer caches and pushes the filtered list to native code.
 * discoverDevice starts a main-thread loop that calls discoverPeers every 10 s while canDiscover
 * holds. p2pConnect asks an available cached peer to connect, and a 35 s timeout cancels and
 * rescans if the attempt never settles. Once a group forms, the owner's host address goes to
 * JniService.
 */
package com.huawei.om.p2p;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.om.JniService;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class P2pLogin {

    private static final String TAG = P2pLogin.class.getSimpleName();

    /**
     * Length of the name tail that must match suffixRegex: an underscore plus eight characters, so
     * "TV_ABCDEFGH" is checked as "_ABCDEFGH".
     */
    private static final int PROJECTION_CODE_SUB = 9;

    /**
     * Length of the code kept as the peer key once the underscore is dropped, e.g. "ABCDEFGH".
     */
    private static final int PROJECTION_CODE_LENGTH = 8;

    /**
     * Delay in milliseconds between ticks of the scheduledSearch loop; each tick calls discover
     * only while canDiscover holds.
     */
    private static final int FULL_CHANNEL_SCAN = 10000;

    // 等待投影连接超时时间
    private static final int P2P_CONNECT_TIMEOUT = 35000;

    // 0 直连连接状态码
    private static final int WLAN_DIARCT_CONNECTED = 0;

    private final Context mContext;

    /**
     * Peers whose names pass suffixRegex, keyed by their eight-character code; rebuilt on every
     * peer broadcast and read by p2pConnect.
     */
    private final ConcurrentHashMap<String, WifiP2pDevice> peerListMap = new ConcurrentHashMap<>();

    /**
     * Maps the IP decoded from each peer's code by Utils.parseCharCode to that peer's MAC address;
     * rebuilt together with peerListMap.
     */
    private final ConcurrentHashMap<String, String> macAddressMap = new ConcurrentHashMap<>();

    private WifiP2pManager wifiP2pManager;

    /**
     * Bound to the main looper in the constructor, so every ActionListener and requestPeers
     * callback below runs on the main thread.
     */
    private WifiP2pManager.Channel channel;

    private P2pStatusReceiver wifiP2pReceiver;

    /**
     * 缓存当前发现的设备列表
     */
    private final List<WifiP2pDeviceInfo> p2pDeviceList = new CopyOnWriteArrayList<>();

    /**
     * Static, so it is shared by all instances. discoverDevice only removes a group while it is
     * CONNECT_IDLE, and the receiver skips projectionConnect while it is CONNECTED.
     */
    public static volatile ShareStatus connState = ShareStatus.CONNECT_IDLE;

    /**
     * Refreshed from Utils.isLocalServiceEnabled in discoverDevice; canDiscover and p2pConnect
     * read this cached value rather than checking again.
     */
    private volatile static boolean isPermissionAllowed = false;

    // Wi-Fi P2P使能状态
    private static volatile boolean isWifiEnabled = false;

    // P2P正在扫描标志
    private static volatile boolean isP2pSearching = false;

    // P2P已连接时true
    private static volatile boolean isP2pConnected = false;

    // P2P正在连接时true
    private static volatile boolean isP2pConnecting = false;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Last group info taken from a connection broadcast; handlerP2pConnected reads it when
     * p2pConnect finds the peer already connected.
     */
    private WifiP2pInfo wifiP2pInfo;

    // 存储用户投影的连接码volatile是保证code的可见性，防止不同的线程访问code的时候看到的是缓存中的数据，最终导致结果的不准确，所以要使用volatile
    volatile String code = "";

    // 用于控制定时扫描
    private Handler scheduledHandler;

    /**
     * Requires the device to provide WifiP2pManager, since initialize is called on it directly.
     * Registers the receiver for the four broadcasts, and unRegisterP2pReceiver must be called
     * later to release it.
     */
    public P2pLogin(Context context) {
        Log.i(TAG, "P2pLogin contrust");
        mContext = context;
        wifiP2pManager = context.getSystemService(WifiP2pManager.class);
        channel = wifiP2pManager.initialize(context, Looper.getMainLooper(), null);
        wifiP2pReceiver = new P2pStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
        context.registerReceiver(wifiP2pReceiver, intentFilter);
    }

    /**
     * 取消连接状态
     */
    public void cancelConnect() {
        Log.i(TAG, "cancelConnect");
        // Only the success path returns connState to CONNECT_IDLE; both paths end in
        // handlingDiscoverFailer, which only logs.
        wifiP2pManager.cancelConnect(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                connState = ShareStatus.CONNECT_IDLE;
                handlingDiscoverFailer();
                Log.i(TAG, "cancelConnect onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                handlingDiscoverFailer();
                Log.i(TAG, "cancelConnect onFailure");
            }
        });
    }

    /**
     * 请求P2P连接
     */
    public void connect(WifiP2pConfig config) {
        Log.i(TAG, "TAG connect");
        // Success here only means the request was accepted. p2pConnecting then arms the 35 s
        // timeout, and the real outcome arrives through the connection broadcast.
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                p2pConnecting();
            }

            @Override
            public void onFailure(int reason) {
                Log.i(TAG, "connect onFailure");
                connState = ShareStatus.CONNECT_IDLE;
                handlingDiscoverFailer();
            }
        });
    }

    /**
     * 断开链接
     */
    public void disconnect() {
        Log.i(TAG, "removeGroup");
        // isP2pConnected is cleared on either outcome so that canDiscover can pass again.
        // connState returns to idle only when the failure reason equals WLAN_DIARCT_CONNECTED (0).
        wifiP2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                isP2pConnected = false;
                Log.i(TAG, "removeGroup onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                isP2pConnected = false;
                Log.i(TAG, "removeGroup onFailure" + reason);
                if (reason == WLAN_DIARCT_CONNECTED) {
                    connState = ShareStatus.CONNECT_IDLE;
                }
            }
        });
    }

    /**
     * 触发 P2p Discover.
     */
    public void discover() {
        Log.i(TAG, "discover");
        // Found peers arrive later as peer-change broadcasts handled by the receiver, not through
        // this listener, which only logs.
        wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "start discover success.");
            }

            @Override
            public void onFailure(int reason) {
                Log.e(TAG, "start discover failed, reason: " + reason);
            }
        });
    }

    /**
     * 触发p2p 扫描,P2p Discover.
     */
    public void discoverDevice() {
        Log.i(TAG, "discoverDevice");
        // Dropping the cached list first means no stale peers are seen until the next peer
        // broadcast rebuilds it.
        p2pDeviceList.clear();
        isPermissionAllowed = Utils.isLocalServiceEnabled(mContext);
        // Wifi打开且已有权限，并且处于p2p断开状态下再走discover逻辑
        if (isPermissionAllowed) {
            isWifiEnabled = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
            Log.i(TAG, "discoverDevice:" + isWifiEnabled + "/connState/" + (connState == ShareStatus.CONNECT_IDLE));
            // Removing any leftover group while idle lets its callback clear isP2pConnected, so a
            // stale group does not keep blocking scans.
            if (isWifiEnabled && connState == ShareStatus.CONNECT_IDLE) {
                disconnect();
            }
        }
        Log.i(TAG, "canDiscover:" + canDiscover());
        Log.i(TAG, "canDiscover isWifiEnabled:" + isWifiEnabled + ",isPermissionAllowed:" + isPermissionAllowed
                + ",p2pConnected" + !isP2pConnected + ",isP2pConnecting:" + !isP2pConnecting);
        // If Wi-Fi or location is off, or a connection exists or is pending, no scan loop is
        // started.
        if (canDiscover()) {
            scheduledSearch();
        }
    }

    /**
     * Gate for every scan: Wi-Fi P2P enabled, location on, and neither connected nor connecting.
     */
    private static boolean canDiscover() {
        return isWifiEnabled && isPermissionAllowed && !isP2pConnected && !isP2pConnecting;
    }

    /**
     * 获取p2p连接状态;
     *
     * @return true 连接上；false 未连接;
     */
    public boolean isP2pConnected() {
        return isP2pConnected;
    }

    /**
     * 检查系统P2P投屏开关和权限
     *
     * @return true 投屏开关打开，P2P授权打开
     */
    public boolean isP2pEnable() {
        // Rechecks location on each call, but uses the cached Wi-Fi flag that the state broadcast
        // or discoverDevice keeps up to date.
        boolean isAllow = Utils.isLocalServiceEnabled(mContext);
        Log.i(TAG, "isWifiEnabled: " + isWifiEnabled + "is location granted:" + isAllow);
        return isWifiEnabled && isAllow;
    }

    private void handlerP2pConnected() {
        // With a formed group the owner address is forwarded; otherwise the group is removed.
        if (wifiP2pInfo != null && wifiP2pInfo.groupFormed) {
            projectionConnect(wifiP2pInfo);
        } else {
            disconnect();
        }
    }

    /**
     * 连接失败时调用此方法
     */
    private void handlingDiscoverFailer() {
        Log.i(TAG, "connect failed...");
    }

    /**
     * connect成功后，若35s内仍处于连接中状态，则取消连接并重新发现设备
     */
    private void p2pConnecting() {
        // Set before posting, so both the timeout and canDiscover see the pending attempt;
        // processP2pConnectivity clears it once the connection settles.
        isP2pConnecting = true;
        Log.i(TAG, "isP2pConnecting" + isP2pConnecting);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This check turns the timeout into a no-op when the connection has already
                // settled. projectionConnect also removes this callback outright.
                if (isP2pConnecting) {
                    Log.i(TAG, "p2pConnecting cancelConnect()");
                    // Cleared first because canDiscover, inside discoverDevice, would otherwise
                    // refuse to restart scanning.
                    isP2pConnecting = false;
                    cancelConnect();
                    discoverDevice();
                }
            }
        }, P2P_CONNECT_TIMEOUT);
    }

    /**
     * 当处于p2p连接状态时，将GO地址设置给投影连接。
     *
     * @param wifiP2pInfo 传入的wifiP2pInfo
     */
    private void projectionConnect(WifiP2pInfo wifiP2pInfo) {
        // Needs a formed group with a known owner address; otherwise it only logs.
        if (wifiP2pInfo != null && wifiP2pInfo.groupFormed && wifiP2pInfo.groupOwnerAddress != null) {
            wifiP2pInfo.groupOwnerAddress.getHostAddress();
            Log.i(TAG, "groupOwnerAddress: " + wifiP2pInfo.groupOwnerAddress.getHostAddress());
            JniService.getInstance()
                    .IdeaOmDevmWifiSetP2pRemoteHostName(wifiP2pInfo.groupOwnerAddress.getHostAddress());
            if (uiHandler != null) {
                // Removes every pending uiHandler callback, including the 35 s connection timeout,
                // now that the address has been handed over.
                uiHandler.removeCallbacksAndMessages(null);
            }
        } else {
            handlingDiscoverFailer();
        }
    }

    /**
     * 停止设备发现
     * */
    public void stopDiscovery() {
        Log.i(TAG, "stopDiscovery");
        wifiP2pManager.stopPeerDiscovery(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {}

            @Override
            public void onFailure(int reason) {}
        });
    }

    /**
     * 停止定时扫描
     */
    public void removeScheduledSearch() {
        // Nulling the handler stops the loop, because the scan runnable re-posts itself only while
        // scheduledHandler is non-null. managerDiscoveryState also stops restarting discovery once
        // it is null.
        if (scheduledHandler != null) {
            scheduledHandler.removeCallbacksAndMessages(null);
            scheduledHandler = null;
        }
    }

    /**
     * 定时扫描方法
     */
    public void scheduledSearch() {
        // A new handler on each call. The runnable reads the field rather than this value, which
        // is how removeScheduledSearch can stop it.
        scheduledHandler = new Handler(Looper.getMainLooper());
        Log.i(TAG, "scheduledSearching...");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Ticks keep re-posting every FULL_CHANNEL_SCAN ms even when canDiscover is false,
                // so scanning resumes on its own once conditions allow.
                if (canDiscover() && scheduledHandler != null) {
                    Log.i(TAG, "discovering");
                    discover();
                }
                if (scheduledHandler != null) {
                    scheduledHandler.postDelayed(this, FULL_CHANNEL_SCAN);
                }
            }
        };
        if (scheduledHandler != null) {
            scheduledHandler.post(runnable);
        }
    }

    /**
     * 注销广播
     */
    public void unRegisterP2pReceiver() {
        // The null check and reset make a second call a no-op instead of an unregisterReceiver
        // exception.
        if (wifiP2pReceiver != null && mContext != null) {
            mContext.unregisterReceiver(wifiP2pReceiver);
            wifiP2pReceiver = null;
        }
    }

    /**
     * 广播接收Wi-Fi P2P服务的广播的广播接收器
     *
     */
    public class P2pStatusReceiver extends BroadcastReceiver {
        /**
         * Matches an underscore followed by exactly eight uppercase letters or eight digits, e.g.
         * "_ABCDEFGH" or "_12345678"; a mixed tail such as "_ABCD1234" fails.
         */
        final String suffixRegex = "^_(([A-Z]){8}|([0-9]){8})$";

        public P2pStatusReceiver() {}

        @Override

        public void onReceive(Context context, Intent intent) {
            if ((intent == null) || (intent.getAction() == null)) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION:
                    // Both branches store the group info in the outer wifiP2pInfo field, not a
                    // local, so handlerP2pConnected later reads the latest value.
                    NetworkInfo networkInfo;
                    // Android 13 and later use the typed getParcelableExtra; earlier versions use
                    // the untyped form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO, NetworkInfo.class);
                        wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, WifiP2pInfo.class);
                    } else {
                        networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                        wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                    }
                    processP2pConnectivity(networkInfo, wifiP2pInfo);
                    break;
                case WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION:
                    // A missing extra counts as stopped.
                    int discoveryState = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE,
                            WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED);
                    managerDiscoveryState(discoveryState);
                    break;
                case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION:
                    // The platform reports 2 for enabled, and a missing extra defaults to 1, which
                    // counts as disabled. The raw state is forwarded to native code either way.
                    int enableState = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, 1);
                    isWifiEnabled = (enableState == 2);
                    JniService.getInstance().IdeaOmDevmWifiNotifyP2pStateChange(enableState);
                    Log.i(TAG, "WIFI_P2P_STATE_CHANGED_ACTION Wifi switch enable = " + isWifiEnabled);
                    break;
                case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION:
                    // Peers are fetched asynchronously. The callback rebuilds the caches first, so
                    // the count logged and the list sent to native code are both already filtered.
                    wifiP2pManager.requestPeers(channel, list -> {
                        updatePeerDevice(list);
                        Log.i(TAG, "====OM discover device count " + p2pDeviceList.size());
                        JniService.getInstance().IdeaOmDevmWifiSetP2pDiscoverDevices(p2pDeviceList);
                    });
                    break;
                default:
                    break;
            }
        }

        private void managerDiscoveryState(int discoveryState) {
            // When discovery stops, it is restarted at once rather than at the next 10 s tick.
            // This happens only while the scheduled loop is active, discovery is allowed and
            // connState is not CONNECTED.
            if (discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
                // 扫描停止
                isP2pSearching = false;
                if (canDiscover() && connState != ShareStatus.CONNECTED) {
                    // 满足扫描条件且未连接，定时扫描仍在进行时重新扫描
                    if (scheduledHandler != null) {
                        Log.i(TAG, "WIFI_P2P_DISCOVERY_CHANGED_ACTION(2)... discover restart");
                        discover();
                    }
                }
            } else {
                if (isP2pConnecting) {
                    Log.i(TAG, "WIFI_P2P_DISCOVERY_CHANGED_ACTION(3)...");
                }
                isP2pSearching = true;
            }
        }

        private void processP2pConnectivity(NetworkInfo networkInfo, WifiP2pInfo wifiP2pInfo) {
            // A null NetworkInfo leaves isP2pConnected unchanged but still falls through to the
            // steps below.
            if (networkInfo != null) {
                Log.i(TAG, "WIFI_P2P_CONNECTION_CHANGED_ACTION(1)...p2p isConnected = " + networkInfo.isConnected()
                        + "/state : " + networkInfo.getState());
                isP2pConnected = networkInfo.isConnected();
                // While still CONNECTING, isP2pConnecting stays true and the 35 s timeout stays
                // armed.
                if (networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                    return;
                }
            }
            // Any settled state, connected or not, ends the pending attempt.
            isP2pConnecting = false;
            if (isP2pConnected) {
                // Discovery is stopped only if a scan was reported running.
                if (isP2pSearching) {
                    Log.i(TAG, "WIFI_P2P_CONNECTION_CHANGED_ACTION(2)...stopDiscovery");
                    stopDiscovery();
                }

                Log.i(TAG, "connState:" + (connState != ShareStatus.CONNECTED));
                if (connState != ShareStatus.CONNECTED) {
                    projectionConnect(wifiP2pInfo);
                }
            } else {
                // After a disconnect, scanning restarts directly when it is allowed.
                if (canDiscover()) {
                    discover();
                }

                Log.i(TAG, "connState:" + (connState == ShareStatus.CONNECTED));
                if (connState == ShareStatus.CONNECTED) {
                    return;
                }

                // When an attempt ends without a connection while connState is CONNECTING, pending
                // uiHandler callbacks are dropped, including the 35 s timeout.
                if (connState == ShareStatus.CONNECTING) {
                    if (uiHandler != null) {
                        uiHandler.removeCallbacksAndMessages(null);
                    }
                    handlingDiscoverFailer();
                }
            }
        }

        /**
         * Rebuilds all three caches from the full peer list, so peers that have vanished drop out.
         * It is synchronized so that overlapping requestPeers callbacks do not interleave their
         * clearing and filling.
         */
        private synchronized void updatePeerDevice(WifiP2pDeviceList list) {
            p2pDeviceList.clear();
            peerListMap.clear();
            macAddressMap.clear();
            Collection<WifiP2pDevice> wifiP2pDevices = list.getDeviceList();
            for (WifiP2pDevice wifiP2pDevice : wifiP2pDevices) {
                String deviceID = wifiP2pDevice.deviceName;
                // Names shorter than nine characters are skipped before substring, which would
                // otherwise throw. For example, "TV_ABCDEFGH" passes and yields the suffix
                // "ABCDEFGH".
                if (deviceID.length() < PROJECTION_CODE_SUB || !Pattern.matches(suffixRegex, deviceID.substring(deviceID.length()
                        - PROJECTION_CODE_SUB))) {
                    continue;
                }

                String suffix = deviceID.substring(deviceID.length() - PROJECTION_CODE_LENGTH);
                // A code seen a second time removes its map entry, and a third sighting adds it
                // back; the list entry made on the first sighting is kept.
                if (peerListMap.containsKey(suffix)) {
                    peerListMap.remove(suffix);
                } else {
                    peerListMap.put(suffix, wifiP2pDevice);
                    // Only the IP element decoded from the code is used, as the macAddressMap key.
                    String ip = Utils.parseCharCode(suffix).get(0);
                    String deviceAddress = wifiP2pDevice.deviceAddress;
                    String id = wifiP2pDevice.primaryDeviceType;
                    macAddressMap.put(ip, deviceAddress);
                    Log.i(TAG, "update Peer Devices: name: " + deviceID);
                    p2pDeviceList.add(new WifiP2pDeviceInfo(id, deviceID, deviceAddress));
                }
            }
        }
    }

    /**
     * 根据已经发现的设备请求P2P链接。
     */
    public int p2pConnect(WifiP2pDeviceInfo device) {
        Log.i(TAG, "p2pConnecting isPermissionAllowed:" + isPermissionAllowed + "isWifiEnabled" + isWifiEnabled);
        Log.i(TAG, "p2pConnecting wifiP2pDevice:" + device.getDeviceName());
        // Uses the cached flags and returns 1 without sending any request when location or Wi-Fi
        // P2P is off.
        if (!isPermissionAllowed || !isWifiEnabled) {
            return 1;
        }
        WifiP2pDevice wifiP2pDevice = peerListMap.get(device.getDeviceName());
        Log.i(TAG, "p2pConnecting wifiP2pDevice:" + (wifiP2pDevice != null));
        // A peer not found in the cache falls through to return 1.
        if (wifiP2pDevice != null) {
            Log.i(TAG, "/wifiP2pDevice.status:" + wifiP2pDevice.status);
            if (wifiP2pDevice.status == WifiP2pDevice.AVAILABLE) {
                WifiP2pConfig config = new WifiP2pConfig();
                // Intent 0 asks the platform to let the peer become group owner, whose address
                // projectionConnect later forwards.
                config.groupOwnerIntent = 0;
                config.deviceAddress = wifiP2pDevice.deviceAddress;
                // Returns 0 only here, once the request has been sent; the outcome arrives later
                // through callbacks and broadcasts.
                connect(config);
                return 0;
            } else if (wifiP2pDevice.status == WifiP2pDevice.CONNECTED) {
                handlerP2pConnected();
            } else if (wifiP2pDevice.status == WifiP2pDevice.INVITED) {
                // A peer still in INVITED has its pending invitation cancelled.
                cancelConnect();
            } else {
                handlingDiscoverFailer();
            }
        }
        return 1;
    }
}
