/*
 * Reads int, Serializable and String extras from an Intent. A null intent or a
 * BadParcelableException raised while unparcelling the extras gives a fallback instead of an
 * exception, and the exception case is logged through LogUtil.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.content.Intent;
import android.os.BadParcelableException;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * Intent接口调用工具类，通过Intent.xxx安全获取传递过来的参数
 */
public class IntentUtils {
    private static final String TAG = "IntentUtils";

    private IntentUtils() {
    }

    /**
     * 通过Intent.getIntExtra获取数据
     *
     * @param intent       intent
     * @param key          数据的key值
     * @param defaultValue 默认值
     * @return 结果
     */
    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        // A null or empty key returns defaultValue without touching the intent.
        if (null == intent || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            // Reading an extra unparcels the bundle, which is where BadParcelableException can
            // arise; that case also yields defaultValue.
            return intent.getIntExtra(key, defaultValue);
        } catch (BadParcelableException ex) {
            LogUtil.error(TAG, "getStringExtra BadParcelableException");
            return defaultValue;
        }
    }

    /**
     * 获取Serializable数据
     *
     * @param intent intent
     * @param key    Serializable的key
     * @return Serializable
     */
    public static Serializable getSerializableExtra(Intent intent, String key) {
        // Unlike the other two readers, the key is not checked here; a null intent and a parcel
        // failure both give null.
        if (intent == null) {
            return null;
        }
        try {
            return intent.getSerializableExtra(key);
        } catch (BadParcelableException e) {
            LogUtil.error(TAG, "getSerializableExtra BadParcelableException");
            return null;
        }
    }

    /**
     * 获取intent上的string数据
     *
     * @param intent       intent
     * @param key          数据的key值
     * @param defaultValue 缺省值
     * @return 结果
     */
    public static String getStringExtra(Intent intent, String key, String defaultValue) {
        if (null == intent || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            String value = intent.getStringExtra(key);
            // A present but empty string is treated like a missing one, so both "" and an absent
            // key yield defaultValue.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            return defaultValue;
        } catch (BadParcelableException ex) {
            LogUtil.error(TAG, "getStringExtra BadParcelableException");
            return defaultValue;
        }
    }
}
