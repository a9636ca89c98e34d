/*
 * Lazily created singleton that parses a language-dependent JSON asset into a list of TimeZoneInfo
 * entries and a parallel list of their descriptions, then answers each query by list position.
 * Conversions shift a seconds or milliseconds value by the difference between the chosen zone's
 * current offset and the device default zone's current offset, with the zone resolved through
 * getZoneNameAt. Both lists are filled once in the constructor, so a language change after
 * creation does not alter them.
 */
package com.huawei.hwmconf.sdk.util.timezone;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.LanguageUtil;
import unnamed.StringHelper;

public class TimeZoneUtil {

    private static final String TAG = TimeZoneUtil.class.getSimpleName();

    /**
     * Holds the single instance; creating it runs loadTimeZoneData, so the first getInstance call
     * does the asset read and parse.
     */
    private static volatile TimeZoneUtil instance;

    /** 时区描述列表 */
    private List timeZoneDescs = new ArrayList<String>();

    /**
     * Parsed entries indexed by position; becomes null when Gson returns null, which the position
     * getters check for.
     */
    private List<TimeZoneInfo> timeZoneInfos = new ArrayList<TimeZoneInfo>();

    private TimeZoneUtil() {
        loadTimeZoneData();
    }

    /**
     * 获取单例对象
     */
    public static synchronized TimeZoneUtil getInstance() {
        if (instance == null) {
            synchronized (TimeZoneUtil.class) {
                if (instance == null) {
                    instance = new TimeZoneUtil();
                }
            }
        }
        return instance;
    }

    private void loadTimeZoneData() {
        String fileName = "hwmconf_usg_timezone_zh_rcn.json";
        // load hwmconf_usg_timezone.json only for US English, otherwise load hwmconf_usg_timezone_zh_rcn.json
        String curLanguage = LanguageUtil.getSavedLanguage(AppContextUtils.getApplication());
        // Only the US English tag selects hwmconf_usg_timezone.json; simplified Chinese and every
        // other saved language keep the default file.
        boolean isChinese = curLanguage.equals(Locale.SIMPLIFIED_CHINESE.toLanguageTag());
        if (!isChinese && curLanguage.equals(Locale.US.toLanguageTag())) {
            fileName = "hwmconf_usg_timezone.json";
        }
        try (InputStream is = AppContextUtils.getContext().getResources().getAssets().open(fileName)) {
            // Replaces the empty starting list only after the asset opens, so a failed open leaves
            // both lists empty rather than null.
            this.timeZoneInfos = (List<TimeZoneInfo>) GsonUtils.fromJson(new InputStreamReader(is, StandardCharsets.UTF_8),
                    new TypeToken<List<TimeZoneInfo>>() {
                    }.getType());
            if (this.timeZoneInfos == null) {
                ErrorLogHelper.logWarning(TAG, "parse time zone json file failed!");
                return;
            }
            // Builds timeZoneDescs in the same order as timeZoneInfos, so a position in one
            // matches the other.
            for (TimeZoneInfo timeZoneInfo : this.timeZoneInfos) {
                this.timeZoneDescs.add(timeZoneInfo.getTimeZoneDesc());
            }
        } catch (IOException exception) {
            ErrorLogHelper.logWarning(TAG, "IOException");
        }
    }

    /**
     * 将指定时区的时间（秒）换算为本地时区的时间
     *
     * @param time
     *            时戳（秒）
     * @return 本地时区的时间（秒）
     */
    public long toLocalTime(long time, int zoneIndex) {
        // Subtracts the zone's offset and adds the local one, both taken at the current instant
        // rather than at time. Example: zone at +8h (28800 s) and device at +1h (3600 s) turn
        // 1000000 into 1000000 - 28800 + 3600 = 974800. An out-of-range index gives an empty name,
        // which TimeZone.getTimeZone resolves to GMT.
        return time - TimeZone.getTimeZone(TimeZoneUtil.getInstance().getZoneNameAt(zoneIndex)).getOffset(System.currentTimeMillis())
                / 1000 + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /**
     * 将本地时区的时间（秒）换算为指定时区的时间
     *
     * @param time
     *            时戳（秒）
     * @return 指定时区的时间（秒）
     */
    public long fromLocalTime(long time, int zoneIndex) {
        // Inverse of toLocalTime: with the same +8h zone and +1h device, 974800 becomes 974800 +
        // 28800 - 3600 = 1000000.
        return time + TimeZone.getTimeZone(TimeZoneUtil.getInstance().getZoneNameAt(zoneIndex)).getOffset(System.currentTimeMillis())
                / 1000 - TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /**
     * 根据本地时区与时区列表文件名称获取相等的下标
     *
     * @return 下标
     */
    public int getDefaultZoneIndex() {
        TimeZone myTimeZone = TimeZone.getDefault();
        for (int indexNum = 0; indexNum < timeZoneInfos.size(); indexNum++) {
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneInfos.get(indexNum).getTimeZoneName());
            // Matches on raw offset and DST savings rather than ID, so the first listed zone with
            // the same values wins; no match returns 0, the first entry.
            if ((timeZone.getRawOffset() == myTimeZone.getRawOffset()) && (timeZone.getDSTSavings()
                    == myTimeZone.getDSTSavings())) {
                return indexNum;
            }
        }
        return 0;
    }

    /**
     * 获取参数index代表的时区的当前时间（毫秒）
     *
     */
    public long getTimeInZone(int index) {
        TimeZone timeZone = TimeZone.getTimeZone(TimeZoneUtil.getInstance().getZoneNameAt(index));
        TimeZone myTimeZone = TimeZone.getDefault();
        long time = new Date().getTime();
        //先减去本地时区的offset，然后再加上参数index对应时区的offset
        return time - myTimeZone.getOffset(System.currentTimeMillis()) + timeZone.getOffset(System.currentTimeMillis());
    }

    public String getZoneValue(int position) {
        // Position getters return an empty string, or -1 for the numeric ID, when the list is null
        // or the position is out of range, instead of throwing.
        if (this.timeZoneInfos == null || position < 0 || position >= this.timeZoneInfos.size()) {
            return "";
        }
        return this.timeZoneInfos.get(position).getTimeZone();
    }

    public TimeZone getTimeZoneObject(int index) {
        return TimeZone.getTimeZone(TimeZoneUtil.getInstance().getZoneNameAt(index));
    }

    public String getZoneDescription(int position) {
        if (this.timeZoneInfos == null || position < 0 || position >= this.timeZoneInfos.size()) {
            return "";
        }
        return this.timeZoneInfos.get(position).getTimeZoneDesc();
    }

    public int getZoneNumericId(int position) {
        if (this.timeZoneInfos == null || position < 0 || position >= this.timeZoneInfos.size()) {
            return -1;
        }
        return StringHelper.parseInt(this.timeZoneInfos.get(position).getTimeZoneID());
    }

    /**
     * 根据指定的下标返回时区列表文件名称
     *
     * @param index 下标
     * @return 时区列表文件名称
     */
    public String getZoneNameAt(int index) {
        if (this.timeZoneInfos == null || index < 0 || index >= this.timeZoneInfos.size()) {
            return "";
        }
        return this.timeZoneInfos.get(index).getTimeZoneName();
    }

    public int indexOfTimeZoneId(String zoneId) {
        // Null or empty IDs and IDs not found both yield 0, the same as a match on the first
        // entry; null entries are skipped.
        if (TextUtils.isEmpty(zoneId)) {
            return 0;
        }
        for (int indexID = 0; indexID < this.timeZoneInfos.size(); indexID++) {
            TimeZoneInfo timeZoneInfo = this.timeZoneInfos.get(indexID);
            if (timeZoneInfo == null) {
                continue;
            }
            if (timeZoneInfo.getTimeZoneID().equals(zoneId)) {
                return indexID;
            }
        }
        return 0;
    }

    public List getTimeZoneDescs() {
        // Returns the internal list itself, so callers see and can alter the stored descriptions.
        return this.timeZoneDescs;
    }
}
