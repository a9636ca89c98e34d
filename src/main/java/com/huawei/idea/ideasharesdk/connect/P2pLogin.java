/*
 * Drives Wi-Fi Direct peer discovery and connection for a projection session, keyed by a code
 * taken from each peer's device name. The constructor registers two broadcast receivers.
 * P2pStatusReceiver rebuilds the shared peer collections on every peer change and hands the names
 * to the listener. p2pConnect picks a peer by name and starts a connect request guarded by a 35 s
 * timeout. When a group forms, the group owner's address and the stored code go to
 * ShareServiceController as a DiscoverResult, and every failure path reports through
 * discoverFailer. The state flags are static, so all instances share them, and
 * unRegisterP2pReceiver must be called when the object is no longer used.
 */
package com.huawei.idea.ideasharesdk.connect;

import android.annotation.SuppressLint;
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

import com.huawei.idea.ideasharesdk.interfaces.UpdataP2pNameListOnListener;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.ShareStatus;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.utils.LogUtil;
import com.huawei.idea.ideasharesdk.utils.Utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class P2pLogin {
    private static final String TAG = P2pLogin.class.getSimpleName();
    /**
     * A matching peer name ends in an underscore plus 8 letters, so PROJECTION_CODE_SUB (9) is the
     * length of the suffix that is checked, and PROJECTION_CODE_LENGTH (8) is the part kept as the
     * name.
     */
    private static final int PROJECTION_CODE_LENGTH = 8;
    /**
     * Delay in milliseconds between runs of the repeating discovery in scheduledSearch, which is
     * 10 s.
     */
    private static final int FULL_CHANNEL_SCAN = 10000;
    private static final int PROJECTION_CODE_SUB = 9;
    /**
     * Sent both as the numeric error code and inside the errcode element of every failure report.
     */
    private static final int WLAN_DIARCT_CONNECTED = 0;
    /**
     * How long p2pConnecting waits for a connect request to settle before cancelling it.
     */
    private static final int P2P_CONNECT_TIMEOUT = 35000; // 35s

    /**
     * These flags are static and volatile, so every instance, the inner receiver and the posted
     * runnables all read and write the same values.
     */
    private static volatile boolean isWifiEnabled;

    private WifiP2pManager wifiP2pManager;

    private static volatile boolean isP2pConnected;

    private static volatile boolean isPermissionAllowed;

    private static volatile boolean isP2pConnecting;

    private static volatile boolean isP2pSearching;

    private WifiP2pInfo wifiP2pInfo;

    private WifiP2pManager.Channel channel;

    private Handler scheduledHandler;

    /**
     * Set by p2pConnect just before connecting. projectionConnect refuses to report a result while
     * it is empty.
     */
    volatile String code = "";

    /**
     * The three collections are cleared and refilled together in updatePeerDevice. peerListMap and
     * p2pNameList are keyed by the 8-letter name, and macAddressMap maps the first element of
     * Utils.parseCharCode(name) to the device address.
     */
    private final ConcurrentHashMap<String, WifiP2pDevice> peerListMap = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<String> p2pNameList = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<String, String> macAddressMap = new ConcurrentHashMap<>();
    private P2pStatusReceiver wifiP2pReceiver;
    private final Context mContext;
    /**
     * Runs the connect timeout. removeCallbacksAndMessages(null) on it drops the pending timeout
     * along with anything else posted here.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private UpdataP2pNameListOnListener onListener;
    /**
     * Set by cancelConnect and by the timeout, and cleared at the start of each p2pConnect. While
     * it is true, connection-change broadcasts are ignored so a late event cannot report a result
     * for an abandoned attempt.
     */
    private final AtomicBoolean isConnectionFailedOrTimeout = new AtomicBoolean(false);
    private BroadcastReceiver wifiStateReceiver;

    /**
     * The channel is bound to the main looper, so the ActionListener and requestPeers callbacks
     * run on the main thread alongside both receivers.
     */
    public P2pLogin(Context context, UpdataP2pNameListOnListener onListener) {
        this.onListener = onListener;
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
        initWifiStateReceiver(context);
    }

    /**
     * Discovery needs Wi-Fi on and the location check passed, with no P2P link present and no
     * connect request in progress.
     */
    private static boolean canDiscover() {
        return isWifiEnabled && isPermissionAllowed && !isP2pConnected && !isP2pConnecting;
    }

    private void handleWifiStateChanged(int state) {
        switch (state) {
            case WifiManager.WIFI_STATE_ENABLING:
            case WifiManager.WIFI_STATE_DISABLING:
                LogUtil.info(TAG, "WiFi state changing.");
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                LogUtil.info(TAG, "WiFi is DISABLED. Forcing reset of P2P state");
                onWifiDisabled();
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                LogUtil.info(TAG, "WiFi is ENABLED");
                onWifiEnabled();
                break;
            default:
                break;
        }
    }

    /**
     * Used when the chosen peer already shows CONNECTED. It relies on wifiP2pInfo from the last
     * connection broadcast. If no group is formed, it removes the group and reports a failure
     * instead.
     */
    private void handlerP2pConnected() {
        if (wifiP2pInfo != null && wifiP2pInfo.groupFormed) {
            projectionConnect(wifiP2pInfo);
        } else {
            disconnect();
            handlingDiscoverFailer();
        }
    }

    /**
     * Reports the fixed failure: code 0, also wrapped in the XML error body.
     */
    private void handlingDiscoverFailer() {
        ShareServiceController.getInstance().discoverFailer(WLAN_DIARCT_CONNECTED,
            "<errorresult>"
                + "<errcode>" + WLAN_DIARCT_CONNECTED + "</errcode>"
                + "</errorresult>");
    }

    /**
     * If registration throws, the error is only logged and the field stays set.
     * unRegisterP2pReceiver catches the matching exception on unregister.
     */
    private void initWifiStateReceiver(Context context) {
        wifiStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);
                    handleWifiStateChanged(state);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        try {
            context.registerReceiver(wifiStateReceiver, intentFilter);
            LogUtil.info(TAG, "Wifi state receiver registered");
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, "catch a excption in default: " + e.getMessage());
        }
    }

    /**
     * Both Wi-Fi state handlers only log. The flags are updated by the P2P state broadcast and by
     * discoverDevice.
     */
    private void onWifiDisabled() {
        LogUtil.info(TAG, "WiFi disabled.");
    }

    private void onWifiEnabled() {
        LogUtil.info(TAG, "WiFi enabled.");
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Called once the framework accepts a connect request. After 35 s, if the connecting flag is
     * still set, it marks the attempt as timed out, clears the flag, cancels the request and
     * restarts discovery. projectionConnect and the CONNECTING failure branch clear uiHandler,
     * which removes this timer.
     */
    private void p2pConnecting() {
        LogUtil.info(TAG, "isP2pConnecting" + isP2pConnecting);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isP2pConnectingFlag()) {
                    LogUtil.info(getTag(), "p2pConnecting cancelConnect()");
                    isConnectionFailedOrTimeout.set(true);
                    setP2pConnecting(false);
                    cancelConnect();
                    discoverDevice();
                }
            }
        }, P2P_CONNECT_TIMEOUT);
    }

    private void projectionConnect(WifiP2pInfo wifiP2pInfo) {
        if (wifiP2pInfo != null && wifiP2pInfo.groupFormed && wifiP2pInfo.groupOwnerAddress != null && !code.isEmpty()) {
            String[] ipAddress = {wifiP2pInfo.groupOwnerAddress.getHostAddress()};
            // Replaces the code's first four characters with asterisks so the whole code is not
            // written to the log.
            LogUtil.info(TAG, "projectionConnect code" + code.replaceAll(code.substring(0,4),"****"));
            DiscoverResult discoverResult = new DiscoverResult(code, 1, ipAddress);
            ShareServiceController.getInstance().updateDiscoverResult(discoverResult);
            if (uiHandler != null) {
                // Removes the pending connect timeout now that the result has been delivered.
                uiHandler.removeCallbacksAndMessages(null);
            }
        } else {
            handlingDiscoverFailer();
        }
    }

    /**
     * Static accessors let the inner receiver and the anonymous runnables read and write the
     * shared flags.
     */
    static boolean isP2pConnectedFlag() {
        return isP2pConnected;
    }

    static boolean isP2pConnectingFlag() {
        return isP2pConnecting;
    }

    static boolean isP2pSearchingFlag() {
        return isP2pSearching;
    }

    static boolean isWifiEnabledFlag() {
        return isWifiEnabled;
    }

    static void setP2pConnected(boolean p2pConnected) {
        isP2pConnected = p2pConnected;
    }

    static void setP2pConnecting(boolean p2pConnecting) {
        isP2pConnecting = p2pConnecting;
    }

    static void setP2pSearching(boolean p2pSearching) {
        isP2pSearching = p2pSearching;
    }

    static void setWifiEnabled(boolean wifiEnabled) {
        isWifiEnabled = wifiEnabled;
    }

    static boolean isDiscoveryAllowed() {
        return canDiscover();
    }

    /**
     * The timeout flag is set before the request so connection broadcasts raised by the cancel are
     * ignored. Both outcomes report a failure, but only success resets connState to idle.
     */
    public void cancelConnect() {
        LogUtil.info(TAG, "cancelConnect");
        isConnectionFailedOrTimeout.set(true);
        wifiP2pManager.cancelConnect(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                ShareServiceController.connState = ShareStatus.CONNECT_IDLE;
                handlingDiscoverFailer();
                LogUtil.info(getTag(), "cancelConnect onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                handlingDiscoverFailer();
                LogUtil.info(getTag(), "cancelConnect onFailure");
            }
        });
    }

    /**
     * The connecting flag is raised before the request, which blocks discovery until the outcome
     * is known. onSuccess means only that the request was accepted, so it starts the timeout,
     * while the link itself is reported by the connection broadcast.
     */
    @SuppressLint("MissingPermission")
    public void connect(WifiP2pConfig config) {
        LogUtil.info(TAG, "TAG connect");
        isP2pConnecting = true;
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                p2pConnecting();
            }

            @Override
            public void onFailure(int reason) {
                LogUtil.info(getTag(), "connect onFailure");
                setP2pConnecting(false);
                ShareServiceController.connState = ShareStatus.CONNECT_IDLE;
                handlingDiscoverFailer();
            }
        });
    }

    /**
     * Removes any current group. Either outcome marks the link as down.
     */
    public void disconnect() {
        LogUtil.info(TAG, "removeGroup");
        wifiP2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                setP2pConnected(false);
                LogUtil.info(getTag(), "removeGroup onSuccess");
            }

            @Override
            public void onFailure(int reason) {
                setP2pConnected(false);
                LogUtil.info(getTag(), "removeGroup onFailure" + reason);
                // BUSY or P2P_UNSUPPORTED leave the channel and connState as they are.
                if (reason == WifiP2pManager.ERROR) {
                    ShareServiceController.getInstance().closeChannel();
                    ShareServiceController.connState = ShareStatus.CONNECT_IDLE;
                }
            }
        });
    }

    /**
     * Starts one discovery round. Found peers arrive through the peers-changed broadcast, and a
     * failure here is only logged.
     */
    @SuppressLint("MissingPermission")
    public void discover() {
        LogUtil.info(TAG, "discover");
        wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                LogUtil.info(getTag(), "start discover success.");
            }

            @Override
            public void onFailure(int reason) {
                LogUtil.error(getTag(), "start discover failed, reason: " + reason);
            }
        });
    }

    /**
     * Re-reads the location check and, only if it passes, the Wi-Fi state. With Wi-Fi on and
     * connState idle, any leftover group is removed first. The repeating search then starts only
     * if canDiscover holds.
     */
    public void discoverDevice() {
        LogUtil.info(TAG, "discoverDevice");
        isPermissionAllowed = Utils.isLocalServiceEnabled(mContext);
        if (isPermissionAllowed) {
            isWifiEnabled = ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
            LogUtil.info(TAG, "discoverDevice:" + isWifiEnabled + "/connState/" + (ShareServiceController.connState == ShareStatus.CONNECT_IDLE));
            if (isWifiEnabled && ShareServiceController.connState == ShareStatus.CONNECT_IDLE) {
                disconnect();
            }
        }
        LogUtil.info(TAG, "canDiscover:" + canDiscover());
        LogUtil.info(TAG, "canDiscover isWifiEnabled:" + isWifiEnabled + ",isPermissionAllowed:"
            + isPermissionAllowed + ",p2pConnected" + !isP2pConnected + ",isP2pConnecting:" + !isP2pConnecting);
        if (canDiscover()) {
            scheduledSearch();
        }
    }

    public boolean isP2pConnected() {
        return isP2pConnected;
    }

    /**
     * Uses the stored Wi-Fi flag but a fresh location check.
     */
    public boolean isP2pEnable() {
        boolean enable = Utils.isLocalServiceEnabled(mContext);
        LogUtil.info(TAG, "isWifiEnabled: " + isWifiEnabled + "is location granted:" + enable);
        return isWifiEnabled && enable;
    }

    /**
     * Looks up the peer by its 8-letter name. AVAILABLE starts a connect, CONNECTED goes straight
     * to the group check, INVITED cancels, and any other status reports a failure. If the name is
     * not in peerListMap, macAddressMap is tried with the parsed code as its key. groupOwnerIntent
     * 0 asks to join as a client rather than become group owner.
     */
    public void p2pConnect(DiscoverResult discoverResult, String deviceName) {
        isConnectionFailedOrTimeout.set(false);
        LogUtil.info(TAG, "p2pConnecting isPermissionAllowed:" + isPermissionAllowed + "isWifiEnabled" + isWifiEnabled);
        // Without both flags, discovery is stopped and cancelConnect reports the failure.
        if (!(isPermissionAllowed && isWifiEnabled)) {
            stopDiscovery();
            cancelConnect();
        } else {
            WifiP2pDevice wifiP2pDevice = peerListMap.get(deviceName);
            LogUtil.info(TAG, "p2pConnecting wifiP2pDevice:" + (wifiP2pDevice != null));
            if (wifiP2pDevice != null) {
                LogUtil.info(TAG, "/wifiP2pDevice.status:" + wifiP2pDevice.status);
                int status = wifiP2pDevice.status;
                if (status == WifiP2pDevice.AVAILABLE) {
                    WifiP2pConfig config = new WifiP2pConfig();
                    config.groupOwnerIntent = 0;
                    config.deviceAddress = wifiP2pDevice.deviceAddress;
                    // The code must be stored before connect, since projectionConnect reads it
                    // when the connection broadcast arrives.
                    code = discoverResult.getCode();
                    connect(config);
                } else if (status == WifiP2pDevice.CONNECTED) {
                    code = discoverResult.getCode();
                    handlerP2pConnected();
                } else if (status == WifiP2pDevice.INVITED) {
                    // A pending invitation is cancelled rather than reused, and cancelConnect
                    // reports the failure.
                    cancelConnect();
                } else {
                    handlingDiscoverFailer();
                }
            } else {
                if (macAddressMap.containsKey(Utils.parseCharCode(deviceName).get(0))) {
                    code = discoverResult.getCode();
                    WifiP2pConfig config = new WifiP2pConfig();
                    config.deviceAddress = macAddressMap.get(Utils.parseCharCode(deviceName).get(0));
                    config.groupOwnerIntent = 0;
                    connect(config);
                } else {
                    handlingDiscoverFailer();
                }
            }
        }
    }

    /**
     * Nulling the field stops the repeating runnable, which reposts only while scheduledHandler is
     * non-null.
     */
    public void removeScheduledSearch() {
        if (scheduledHandler != null) {
            scheduledHandler.removeCallbacksAndMessages(null);
            scheduledHandler = null;
        }
    }

    /**
     * Runs once at once and then every 10 s until removeScheduledSearch. Each run starts discovery
     * only when allowed but reschedules regardless, so the loop survives periods of connecting or
     * being connected.
     */
    public void scheduledSearch() {
        scheduledHandler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isDiscoveryAllowed() && scheduledHandler != null) {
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
     * Both outcomes are ignored. The DISCOVERY_CHANGED broadcast updates the searching flag.
     */
    public void stopDiscovery() {
        LogUtil.info(TAG, "stopDiscovery");
        wifiP2pManager.stopPeerDiscovery(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reason) {
            }
        });
    }

    /**
     * The fields are nulled after unregistering, so a second call does nothing.
     */
    public void unRegisterP2pReceiver() {
        if (wifiP2pReceiver != null && mContext != null) {
            mContext.unregisterReceiver(wifiP2pReceiver);
            wifiP2pReceiver = null;
        }
        if (wifiStateReceiver != null && mContext != null) {
            try {
                mContext.unregisterReceiver(wifiStateReceiver);
            } catch (IllegalArgumentException e) {
                LogUtil.error(TAG, "catch a excption in default: " + e.getMessage());
            }
            wifiStateReceiver = null;
        }
    }

    /**
     * Returns the live map rather than a copy, so its contents change on every peer update.
     */
    public Map<String, String> updateMacAddressMap() {
        return macAddressMap;
    }

    /**
     * Returns the live list, which updatePeerDevice clears and refills.
     */
    public List<String> updatePeers() {
        return p2pNameList;
    }

    public class P2pStatusReceiver extends BroadcastReceiver {
        /**
         * Matches an underscore followed by exactly 8 letters A to Z and nothing else.
         */
        final String suffixRegex = "^_(([A-Z]){" + PROJECTION_CODE_LENGTH + "})$";

        /**
         * When discovery stops, it restarts right away if discovery is allowed, connState is not
         * CONNECTED and the scheduled search is active. Any other state marks discovery as
         * running.
         */
        private void managerDiscoveryState(int state) {
            if (state == WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED) {
                setP2pSearching(false);
                if (isDiscoveryAllowed() && ShareServiceController.connState != ShareStatus.CONNECTED && scheduledHandler != null) {
                    LogUtil.info(getTag(), "WIFI_P2P_DISCOVERY_CHANGED_ACTION(2)... discover restart");
                    discover();
                }
            } else {
                if (isP2pConnectingFlag()) {
                    LogUtil.info(getTag(), "WIFI_P2P_DISCOVERY_CHANGED_ACTION(3)...");
                }
                setP2pSearching(true);
            }
        }

        /**
         * A CONNECTING state returns early and leaves the connecting flag set. Any other state
         * clears it. Once connected, discovery is stopped and the group is reported unless already
         * CONNECTED. Once disconnected, discovery restarts if allowed, and a pending CONNECTING
         * session drops its timeout and reports a failure.
         */
        private void processP2pConnectivity(NetworkInfo networkInfo, WifiP2pInfo wifiP2pInfo) {
            if (isConnectionFailedOrTimeout.get()) {
                LogUtil.info(getTag(), "Ignoring connection change because timeout/failed was already triggered.");
                return;
            }
            if (networkInfo != null) {
                LogUtil.info(getTag(), "WIFI_P2P_CONNECTION_CHANGED_ACTION(1)..."
                    + "p2p isConnected = " + networkInfo.isConnected()
                    + "/state : " + networkInfo.getState());
                // With a null networkInfo the stored connected flag keeps its previous value.
                setP2pConnected(networkInfo.isConnected());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                    return;
                }
            }
            setP2pConnecting(false);
            if (isP2pConnectedFlag()) {
                if (isP2pSearchingFlag()) {
                    LogUtil.info(getTag(), "WIFI_P2P_CONNECTION_CHANGED_ACTION(2)...stopDiscovery");
                    stopDiscovery();
                }
                LogUtil.info(getTag(), "connState:" + (ShareServiceController.connState != ShareStatus.CONNECTED));
                if (ShareServiceController.connState != ShareStatus.CONNECTED) {
                    projectionConnect(wifiP2pInfo);
                }
            } else {
                if (isDiscoveryAllowed()) {
                    discover();
                }
                LogUtil.info(getTag(), "ShareServiceController.connState:" + (ShareServiceController.connState == ShareStatus.CONNECTED));
                if (ShareServiceController.connState == ShareStatus.CONNECTED) {
                    return;
                }
                if (ShareServiceController.connState == ShareStatus.CONNECTING) {
                    if (uiHandler != null) {
                        uiHandler.removeCallbacksAndMessages(null);
                    }
                    handlingDiscoverFailer();
                }
            }
        }

        /**
         * Synchronized so two peer callbacks cannot interleave while clearing and refilling the
         * shared collections.
         */
        private synchronized void updatePeerDevice(WifiP2pDeviceList peers) {
            peerListMap.clear();
            p2pNameList.clear();
            macAddressMap.clear();
            for (WifiP2pDevice device : peers.getDeviceList()) {
                // Keep only devices whose name ends with '_' followed by 8 upper-case letters
                String deviceName = device.deviceName;

                // The length check comes first so substring is never called on a name shorter than
                // 9 characters. For example, "Room_ABCDEFGH" has the suffix "_ABCDEFGH", which
                // matches and gives the name "ABCDEFGH".
                if (deviceName.length() < PROJECTION_CODE_SUB || !Pattern.matches(suffixRegex, deviceName.substring(deviceName.length() - PROJECTION_CODE_SUB))) {
                    continue;
                }
                String myName = deviceName.substring(deviceName.length() - PROJECTION_CODE_LENGTH);
                // A second device with the same name removes that name from the list and the peer
                // map, so the name cannot be chosen. The macAddressMap entry written by the first
                // device stays, and a third device adds the name back.
                if (p2pNameList.contains(myName) && peerListMap.containsKey(myName)) {
                    p2pNameList.remove(myName);
                    peerListMap.remove(myName);
                } else {
                    peerListMap.put(myName, device);
                    p2pNameList.add(myName);
                    String charCode = Utils.parseCharCode(myName).get(0);
                    String macAddress = peerListMap.get(myName).deviceAddress;
                    macAddressMap.put(charCode, macAddress);
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION: {
                        // Only ENABLED counts as on. A missing extra defaults to DISABLED.
                        setWifiEnabled(intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED) == WifiP2pManager.WIFI_P2P_STATE_ENABLED);
                        LogUtil.info(getTag(), "WIFI_P2P_STATE_CHANGED_ACTION Wifi switch enable = " + isWifiEnabledFlag());
                        break;
                    }
                    case WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION: {
                        // Request the current peer list
                        wifiP2pManager.requestPeers(channel, peers -> {
                            updatePeerDevice(peers);
                            onListener.updateP2pNameList(p2pNameList);
                        });
                        break;
                    }
                    case WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION: {
                        // A missing extra is treated as stopped, which can trigger a discovery
                        // restart.
                        int state = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED);
                        managerDiscoveryState(state);
                        break;
                    }
                    case WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION: {
                        NetworkInfo networkInfo;
                        // API 33 and later use the typed getParcelableExtra. Older releases cast
                        // the untyped form. The P2P info is kept in the outer field for
                        // handlerP2pConnected.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO, NetworkInfo.class);
                            wifiP2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, WifiP2pInfo.class);
                        } else {
                            networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                            wifiP2pInfo = (WifiP2pInfo) intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                        }
                        processP2pConnectivity(networkInfo, wifiP2pInfo);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
