/*
 * Caches the server switch configuration through BaseCache. forceLoad builds a default config once
 * and emits whatever config the field holds. setUSGConfig saves a new config and also stores it
 * for later loads. The getters fall back to freshly built defaults when getValue returns null.
 */
package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;

public class UsgConfigCache extends BaseCache<UsgConfig> {
    private static final String TAG = "dz6";
    /**
     * Filled either by setUSGConfig or, on the first forceLoad, by a default config. forceLoad
     * emits this value.
     */
    private UsgConfig usgConfig;

    public UsgConfigCache(Application application) {
        super("loadUSGConfigCache");
    }

    public static synchronized UsgConfigCache getInstance(Application application) {
        return (UsgConfigCache) ServiceLocator2.getInstance().getService(UsgConfigCache.class, application);
    }

    @Override
    protected void onDataLoaded(UsgConfig usgConfig) {
        onConfigLoaded(usgConfig);
    }

    @Override
    protected Observable<UsgConfig> forceLoad() {
        ErrorLogHelper.logError(TAG, "force load usg config");
        // The default is built only while nothing is set, so after setUSGConfig a forced load
        // emits the saved config rather than defaults.
        if (this.usgConfig == null) {
            this.usgConfig = createDefaultConfig();
        }

        return Observable.just(this.usgConfig);
    }

    protected void onConfigLoaded(UsgConfig usgConfig) {
    }

    public UsgConfig createDefaultConfig() {
        UsgConfig usgConfig = new UsgConfig();
        usgConfig.setSwitchConfig(createDefaultSwitchConfig());
        return usgConfig;
    }

    public FeatureSwitches createDefaultSwitchConfig() {
        FeatureSwitches switchConfig = new FeatureSwitches();
        // In the defaults every switch is 0 except EnableMmrInterpret, which is 1.
        switchConfig.setCertRevoked(0);
        switchConfig.setDisable360Vrbk(0);
        switchConfig.setDisableHMEVrbk(0);
        switchConfig.setDisableLocalVo(0);
        switchConfig.setEnableServerMultiPicV2(0);
        switchConfig.setEnableMmrInterpret(1);
        switchConfig.setDisableShowAnnotatorName(0);
        return switchConfig;
    }

    public FeatureSwitches getUsgSwitchConfig() {
        UsgConfig cached = getValue();
        // A new default object is built on each call while nothing is cached, so callers never get
        // null from this method.
        return (cached != null) ? cached.getSwitchConfig() : createDefaultSwitchConfig();
    }

    /**
     * The business part of the cached config, or of the default one before any is cached.
     */
    public BizConfig getBizConfig() {
        UsgConfig cached = getValue();
        return (cached != null ? cached : createDefaultConfig()).getBizConfig();
    }

    public void setUSGConfig(UsgConfig usgConfig) {
        ErrorLogHelper.logError(TAG, "set USG config");
        // The config is saved through BaseCache first and then kept in the field, so the next
        // forceLoad emits this config.
        saveData(usgConfig);
        this.usgConfig = usgConfig;
    }

}
