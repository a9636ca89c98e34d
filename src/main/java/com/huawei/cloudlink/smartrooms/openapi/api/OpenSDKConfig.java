/*
 * Collects SDK settings in a fluent builder, where each setter returns the same instance so calls
 * can chain. The constructor also registers the Application with AppContext as a side effect. The
 * setters for report, lifecycle, network callback, theme, audio and push settings take an argument
 * but store nothing, and only return this. clone relies on Object.clone, so it gives a shallow
 * copy that shares every referenced config object with the source.
 */
package com.huawei.cloudlink.smartrooms.openapi.api;

import android.app.Application;

import unnamed.AppContext;
import unnamed.AudioConfig;
import unnamed.Countable;
import unnamed.ComponentProvider2;
import unnamed.ConfListProvider;
import unnamed.DelegateHolder;
import unnamed.FwPolicy;
import unnamed.ItemListProvider;
import unnamed.LifecycleCallback;
import unnamed.LogConfig;
import unnamed.ModelSource;
import unnamed.NetworkCallback;
import unnamed.PushConfig;
import unnamed.ResponseSource;
import unnamed.ServerEnvironment;
import unnamed.StorageConfig;
import unnamed.ToggleItem;

public class OpenSDKConfig implements Cloneable {
    private String appId;
    private ItemListProvider mediaConfig;
    /**
     * These fields have no modifier, unlike the private ones, so other classes in this package can
     * read them directly.
     */
    ModelSource networkConfig;
    LogConfig logConfig;
    ResponseSource featureConfig;
    private ComponentProvider2 trackConfig;
    Countable sdkListener;
    Application application;
    StorageConfig storageConfig;
    /**
     * Starts as an empty string rather than null; setSecret stores whatever it is given, null
     * included.
     */
    private String secret = "";
    /**
     * Set to false explicitly; debugEnabled is also false until set, as the default for a boolean
     * field.
     */
    private boolean loggingEnabled = false;
    private boolean debugEnabled;
    private DelegateHolder httpConfig;
    private ConfListProvider tokenProvider;
    private ServerEnvironment serverEnvironment;


    /**
     * AppContext.setApplication runs inside the constructor, so every new config instance passes
     * its own application to AppContext before any setter is called.
     */
    public OpenSDKConfig(Application application) {
        this.application = application;
        AppContext.setApplication(application);
    }

    @Override
    public OpenSDKConfig clone() throws CloneNotSupportedException {
        return (OpenSDKConfig) super.clone();
    }

    public OpenSDKConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public OpenSDKConfig setMediaConfig(ItemListProvider mediaConfig) {
        this.mediaConfig = mediaConfig;
        return this;
    }

    /**
     * Keeps no reference to reportConfig; it only returns this so a chain of setters stays
     * unbroken.
     */
    public OpenSDKConfig setReportConfig(FwPolicy reportConfig) {
        return this;
    }

    public OpenSDKConfig setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    /**
     * Ignores ycf and only returns this, like setReportConfig.
     */
    public OpenSDKConfig setLifecycleCallback(LifecycleCallback ycf) {
        return this;
    }

    public OpenSDKConfig setHttpConfig(DelegateHolder httpConfig) {
        this.httpConfig = httpConfig;
        return this;
    }

    public OpenSDKConfig setNetworkConfig(ModelSource networkConfig) {
        this.networkConfig = networkConfig;
        return this;
    }

    public OpenSDKConfig setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
        return this;
    }

    /**
     * The callback is discarded; only this is returned.
     */
    public OpenSDKConfig setNetworkCallback(NetworkCallback networkCallback) {
        return this;
    }

    public OpenSDKConfig setSdkListener(Countable sdkListener) {
        this.sdkListener = sdkListener;
        return this;
    }

    /**
     * themeConfig is not stored.
     */
    public OpenSDKConfig setThemeConfig(ToggleItem themeConfig) {
        return this;
    }

    /**
     * The audio configuration is not stored; the method only returns this.
     */
    public OpenSDKConfig setAudioConfig(AudioConfig configuration) {
        return this;
    }

    public OpenSDKConfig setTrackConfig(ComponentProvider2 trackConfig) {
        this.trackConfig = trackConfig;
        return this;
    }

    public OpenSDKConfig setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public OpenSDKConfig setStorageConfig(StorageConfig storageConfig) {
        this.storageConfig = storageConfig;
        return this;
    }

    /**
     * pushConfig is not stored.
     */
    public OpenSDKConfig setPushConfig(PushConfig pushConfig) {
        return this;
    }

    public OpenSDKConfig setFeatureConfig(ResponseSource featureConfig) {
        this.featureConfig = featureConfig;
        return this;
    }
    /**
     * Replaces the empty-string default with the given value.
     */
    public OpenSDKConfig setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public OpenSDKConfig setTokenProvider(ConfListProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
        return this;
    }

    public OpenSDKConfig setServerEnvironment(ServerEnvironment serverEnvironment)
    {
        this.serverEnvironment = serverEnvironment;
        return this;
    }

}
