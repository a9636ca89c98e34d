/*
 * Describes one crash report upload as an annotated object: @Header fields become request headers,
 * the @Body field becomes the JSON body and @Url sets the target. The constructor fills the app,
 * product, resource and client ids from the services config. The request id, version, device and
 * token headers stay null until setEventBody and setToken are called, as UploadFile does before
 * each send.
 */
package com.huawei.agconnect.crash.internal.server;

import android.content.Context;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.crash.internal.bean.DeviceInfo;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.https.annotation.Body;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

public class HARequest {
    @Header("App-Id")
    private String appId;
    @Header("App-Ver")
    private String appVer;
    @Header("Device-Type")
    private String deviceType;
    @Body
    private EventBody eventBody;
    @Header("x-hasdk-clientid")
    private String clientId;
    @Header("x-hasdk-productid")
    private String productId;
    @Header("x-hasdk-resourceid")
    private String resourceId;
    @Header("Request-Id")
    private String requestId;
    @Header("Sdk-Name")
    private String sdkName;
    @Header("sdkPlatform")
    private String sdkPlatform = "Android";
    @Header("sdkVersion")
    private String sdkVersion = "1.4.2.303";
    @Header("Sdk-Ver")
    private String sdkVer;
    @Header("x-hasdk-token")
    private String token;
    /**
     * Only the path survives, because CrashBackend's URL interceptor replaces the scheme and host
     * with the chosen collector host.
     */
    @Url
    private String url = "https://localhost/v1/crashlogs";

    public HARequest(Context context) {
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(context);
        this.appId = config.getString("client/app_id");
        this.productId = config.getString("client/product_id");
        this.resourceId = config.getString("service/analytics/resource_id");
        this.clientId = config.getString("client/client_id");
        this.sdkName = "agconnect-crash";
    }

    /**
     * Copies the request id, app version, library version and device model from the body into
     * headers, so the body, its header, event and device info must all be non-null.
     */
    public void setEventBody(EventBody eventBody) {
        this.eventBody = eventBody;
        this.requestId = eventBody.getHeader().getRequestid();
        DeviceInfo deviceInfo = eventBody.getEvent().getDeviceInfo();
        this.appVer = deviceInfo.getAppver();
        this.sdkVer = deviceInfo.getLibver();
        this.deviceType = deviceInfo.getModel();
    }

    public void setToken(String token) {
        this.token = token;
    }
}
