/*
 * Each constant carries the string that is actually written and looked up, spelled as the
 * constant's name in lower camel case. The enum name and the stored key are therefore separate,
 * and only the string identifies a setting in storage.
 */
package unnamed;

/**
 * The keys under which the settings are kept in the local database (system and user settings).
 */
public enum SettingKey {
    /**
     * Adding a constant anywhere in the list shifts ordinals but leaves every stored key string as
     * it was.
     */
    AUTO_START_SKIP_TIMES("autoStartSkipTimes"),
    CALLBACK_COUNTRY("callbackCountry"),
    CALLBACK_NUMBER("callbackNumber"),
    CALLBACK_NUMBER_LIST("callbackNumberList"),
    CALL_TYPE("callType"),
    COLLECTION_DATA("collectionData"),
    /**
     * Each BookConf and CreateConf pair here and below has two separate key strings, so the two
     * values are stored apart.
     */
    CONF_RESOURCE_TYPE_BOOK_CONF("confResourceTypeBookConf"),
    CONF_RESOURCE_TYPE_CREATE_CONF("confResourceTypeCreateConf"),
    HAS_AUTO_START_SET("hasAutoStartSet"),
    HAS_OPEN_RECORD_CONF_PERMISSION("hasOpenRecordConfPermission"),
    HAS_SERVER_COLLECTED_LOG("hasServerCollectedLog"),
    IS_AUTO_ACCEPT("isAutoAccept"),
    IS_AUTO_COLLECTION_LOG("isAutoCollectionLog"),
    IS_AUTO_CONNECT_AUDIO("isAutoConnectAudio"),
    IS_CALL_COMMING_RING("isCallCommingRing"),
    IS_EMAIL_CALENDAR("isEmailCalendar"),
    IS_ENABLE_BRIGHTEN("isEnableBrighten"),
    IS_ENABLE_CONF_NSS("isEnableConfNss"),
    IS_ENABLE_PUSH("isEnablePush"),
    IS_FIXED_ID_BOOK_CONF("isFixedIdBookConf"),
    IS_FIXED_ID_CREATE_CONF("isFixedIdCreateConf"),
    IS_HOWL_AUTO_MUTE("isHowlAutoMute"),
    IS_MAIL_NOTIFY("isMailNotify"),
    IS_OPEN_BEAUTY("isOpenBeauty"),
    IS_OPEN_NOISE_REDUNCTION("isOpenNoiseRedunction"),
    IS_OPEN_SHOCK("isOpenShock"),
    IS_RECEIVE_MOBILE_MESSAGE("isReceiveMobileMessage"),
    IS_SHOW_SAFETY_NOTICE("isShowSafetyNotice"),
    IS_SHOW_SHARE_ALARM_DIALOG("isShowShareAlarmDialog"),
    IS_SHOW_TRIAL_VERSION_DIALOG("isShowTrialVersionDialog"),
    IS_SMS_NOTIFY("isSmsNotify"),
    IS_SMS_PERMISSION("isSmsPermission"),
    IS_TURN_ON_CAMERA("isTurnOnCamera"),
    IS_TURN_ON_MIC("isTurnOnMic"),
    IS_USE_PERSONAL_ID_BOOK_CONF("isUsePersonalIdBookConf"),
    IS_USE_PERSONAL_ID_CREATE_CONF("isUsePersonalIdCreateConf"),
    IS_USE_VMR_ID_BOOK_CONF("isUseVmrIdBookConf"),
    IS_USE_VMR_ID_CREATE_CONF("isUseVmrIdCreateConf"),
    IS_USE_VMR_RESOURCE_BOOK_CONF("isUseVmrResourceBookConf"),
    IS_USE_VMR_RESOURCE_CREATE_CONF("isUseVmrResourceCreateConf"),
    PUSH_CONFIG("pushConfig"),
    SHOW_DEPRECATED_SDK_HINT_TIME("showDeprecatedSdkHintTime"),
    VMR_CONFIG_BAR_CLOSE_TIME("vmrConfigBarCloseTime"),
    VMR_ID_BOOK_CONF("vmrIdBookConf"),
    VMR_ID_CREATE_CONF("vmrIdCreateConf"),
    VOICE_PRINT_DATA("voicePrintData");

    /**
     * This is the stored-key string. It is final and set once per constant, so it cannot change at
     * run time.
     */
    private final String key;

    SettingKey(String key) {
        this.key = key;
    }

    /**
     * Return this rather than name() when reading or writing the database. Changing a returned
     * string would stop values already stored under the old string from being found.
     */
    public String getKey() {
        return key;
    }
}
