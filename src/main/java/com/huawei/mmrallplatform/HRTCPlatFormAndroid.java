package com.huawei.mmrallplatform;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceView;

import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.media.video.ViERenderer;
import com.huawei.mmrallplatform.network.NetworkChangeManager;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * Static bridge between the Android platform and native code; all state here is process-wide and
 * shared by every caller.
 */
public class HRTCPlatFormAndroid {
    /**
     * networkManager
     */
    private static NetworkChangeManager networkManager;
    /**
     * surfaceViewIndex
     */
    private static boolean[] surfaceViewIndex = new boolean[100];
    /**
     * mContext
     */
    private static Context mContext;

    static private String escapeXml(String value)
    {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static private String basicTrackInfoToString(String accessNet, String carrier, String platform,
            String userAgent)
    {
        return "<rtc><basicTrackInfo>" + "<accessNet>" + escapeXml(accessNet) + "</accessNet>" + "<carrier>"
                + escapeXml(carrier) + "</carrier>" + "<platform>" + escapeXml(platform) + "</platform>"
                + "<useragent>" + escapeXml(userAgent) + "</useragent>"
                + "<newUseragent>native-android</newUseragent>"
                + "</basicTrackInfo>" + "</rtc>";
    }

    static public String getBasicTrackInfo(Context context)
    {
        // The context must not be null: getNetworkType returns null for a null context, so
        // toString would throw, and getCarrier dereferences the context directly.
        String accessNet = NetworkUtils.getNetworkType(context).toString();
        String carrier = NetworkUtils.getCarrier(context);
        String platform = "android " + Build.VERSION.RELEASE;
        // For example, brand "Acme" and model "X1" give "Acme-X1".
        String userAgent = Build.BRAND + '-' + Build.MODEL;
        return basicTrackInfoToString(accessNet, carrier, platform, userAgent);
    }

    public static Context getContext()
    {
        return mContext;
    }

    /**
     * <p>getRouteIPAddress </P> get RouteIPAddress.
     *
     * @return String
     */
    public static String getRouteIPAddress()
    {
        return NetworkUtils.getRouteIPAddress();
    }

    /**
     * <p>networkChanged</P>.
     *
     * @param netState int
     */
    public static void networkChanged(int netState)
    {
        // netState is the ordinal of NetworkChangeManager.HRTCNetWorkState, so 0 means
        // unreachable, 1 Wi-Fi and 2 WWLAN.
        jniNetworkChanged(netState);
    }

    /**
     * <p>jniNetworkChanged</P>.
     *
     * @param netState int
     */
    native private static void jniNetworkChanged(int netState);

    /**
     * <p>rtcRegisterNetworkChanged </P>
     * <>content:
     * <>1.create NetworkChangeManager </>
     * <>2.call Receiver to register</>
     *
     * @param context Context
     */
    public static void rtcRegisterNetworkChanged(Context context)
    {
        // Each call creates a new manager and unregister removes only the latest one, so register
        // and unregister calls should be paired. The app's shared network receiver delivers the
        // changes; it is registered once for the whole app (LocalIpManager).
        networkManager = new NetworkChangeManager();
        NetworkChangeReceiver.addListener(networkManager);
    }

    /**
     * <p>rtcUnregisterNetworkChange </p> unregister networkchange.
     *
     * @param context Context
     */
    public static void rtcUnregisterNetworkChange(Context context)
    {
        NetworkChangeReceiver.removeListener(networkManager);
    }

    public static void setContext(Context context)
    {
        mContext = context;
    }

    /**
     * <p>setSurfaceNullFromIndex</p>
     * <>content:
     *     <>1.set screen null </>
     *     <>2.modify the value of surfaceViewIndex</>
     *
     * @param index int
     */
    public static void setSurfaceNullFromIndex(int index)
    {
        // Only indices below the array size (100) that surfaceToIndex marked are cleared, so each
        // surface is reset at most once per marking. A negative index throws.
        if (index < surfaceViewIndex.length && surfaceViewIndex[index]) {
            ViERenderer.setSurfaceNullFromIndex(index);
            surfaceViewIndex[index] = false;
        }
    }

    /**
     * <p>surfaceToIndex</p> get index of surface.
     *
     * @param surface SurfaceView
     * @return index int
     */
    public static int surfaceToIndex(SurfaceView surface)
    {
        // A null surface maps to index 0 without marking that slot.
        if (surface == null) {
            return 0;
        }
        int index = ViERenderer.getIndexOfSurface(surface);
        // Indices of 100 or more are still returned but not tracked, so setSurfaceNullFromIndex
        // ignores them.
        if (index < surfaceViewIndex.length) {
            surfaceViewIndex[index] = true;
        }
        return index;
    }
}
