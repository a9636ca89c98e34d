/*
 * Rewrites URLs from the .com form of a configured domain identity to its .cn form, but only when
 * the stored server domain mode is the CN strategy. The identity is read from the JSON asset
 * sdkCommonConfig.json into shared static fields. convertDomain loads it lazily on first use, and
 * retries on each call while the fields stay empty. If loading fails, or the mode is not CN, the
 * input comes back unchanged.
 */
package com.huawei.hwmbiz.util;

import android.text.TextUtils;

import com.huawei.hwmsdk.enums.ServerDomainStrategyMode;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.AppContextUtils;
import unnamed.BaseModel;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.PreferenceUtil;

public class DomainUtil {

    public static String comDomainPattern;

    public static String cnDomainSuffix;

    public static String comDomainSuffix;

    public static String cnDomainPattern;

    private static final String logTag = DomainUtil.class.getSimpleName();

    /**
     * 根据服务器域名规则
     * 将.com域名转为.cn域名
     *
     * @param originalUrl com域名
     * @return 转换后的对应cn域名
     */
    public static String convertDomain(String originalUrl) {
        // A null input becomes an empty string, so this method never returns null.
        originalUrl = originalUrl == null ? "" : originalUrl;
        // Only the two fields that the replacement uses are checked; an empty value means
        // initDomainData has not run yet or found no identity.
        if (TextUtils.isEmpty(comDomainPattern) || TextUtils.isEmpty(cnDomainSuffix)) {
            ErrorLogHelper.logError(logTag, "Domain data not initiated");
            initDomainData();
        }
        // The load can fail without any signal, because initDomainData only logs, so the fields
        // are checked again here.
        if (TextUtils.isEmpty(comDomainPattern) || TextUtils.isEmpty(cnDomainSuffix)) {
            ErrorLogHelper.logError(logTag, "Domain data initiate failed, return originalUrl.");
            return originalUrl;
        }

        // When no mode has been stored, the COM value is used, so by default no rewrite happens.
        int serverMode = PreferenceUtil.getInt("mjet_preferences",
            "serverDomainMode",
            ServerDomainStrategyMode.SERVER_DOMAIN_STRATEGY_MODE_COM.getValue(),
            AppContextUtils.getApplication());
        if (serverMode == ServerDomainStrategyMode.SERVER_DOMAIN_STRATEGY_MODE_CN.getValue()) {
            return originalUrl.replaceAll(comDomainPattern, cnDomainSuffix);
        }
        return originalUrl;
    }

    /**
     * 解析域名配置文件
     */
    public static void initDomainData() {
        ErrorLogHelper.logError(logTag, "enter initDomainData");
        // 从asset文件中读取配置文件
        InputStreamReader inputReader;
        try (InputStream ins = AppContextUtils.getContext().getResources().getAssets().open("sdkCommonConfig.json")) {
            inputReader = new InputStreamReader(ins, StandardCharsets.UTF_8);
            DomainConfig parseResult = GsonUtils.fromJson(inputReader, DomainConfig.class);
            if (parseResult == null) {
                ErrorLogHelper.logWarning(logTag, "parse common config json file failed!");
                return;
            }
            // All four fields are set together from one identity. When the identity is empty, the
            // values from any earlier load are kept.
            if (!TextUtils.isEmpty(parseResult.getHwm_domain_identity())) {
                String domainIdentity = parseResult.getHwm_domain_identity();
                comDomainPattern = "\\." + domainIdentity + "\\.com";
                comDomainSuffix = "." + domainIdentity + ".com";
                cnDomainPattern = "\\." + domainIdentity + "\\.cn";
                cnDomainSuffix = "." + domainIdentity + ".cn";
            } else {
                ErrorLogHelper.logError(logTag, "common config json file do not contain domain identity info");
            }
        } catch (FileNotFoundException ex) {
            ErrorLogHelper.logWarning(logTag, "domain config file not exit.");
        } catch (IOException ex) {
            ErrorLogHelper.logWarning(logTag, "open common config json file failed.");
        }
    }

    /**
     * Target type for parsing the config asset; only hwm_domain_identity is read from it.
     */
    public static class DomainConfig extends BaseModel {
        private String hwm_domain_identity;

        public String getHwm_domain_identity() {
            return hwm_domain_identity;
        }
    }
}
