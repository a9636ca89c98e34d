/*
 * Turns incoming RealTimeSubtitle updates into at most two displayable TranslationResult2 entries,
 * keyed by user id and kept in insertion order. Each onSubtitle call first drops entries older
 * than ten seconds. It then either starts a new entry for the speaker or appends text to that
 * speaker's existing one. The public methods are synchronized on the instance, and the private
 * helpers are only called from them, so the map is guarded by that lock. getSubtitles hands out a
 * copy.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.RealTimeSubtitle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 实时字幕处理工具
 */
public class RealTimeSubtitleProcessor {

    /**
     * 字幕有效期（毫秒）
     */
    private static final long INVALID_DURATION = 10000L;

    /**
     * 保留字幕上限
     */
    private static final int MAX_SUBTITLES = 2;

    /**
     * 随机数
     */
    private final Random random = new Random();

    /**
     * 最近到达的字幕数据
     */
    private RealTimeSubtitle lastSubtitle;

    /**
     * 展示的字幕数据
     */
    private final LinkedHashMap recentSubtitles = new LinkedHashMap(MAX_SUBTITLES) {
        // Runs after each put: once a third key is inserted, the oldest inserted entry is dropped,
        // so with A and B present, adding C removes A. Replacing the value of an existing key
        // neither grows the map nor changes its position.
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_SUBTITLES;
        }
    };

    /**
     * 字幕数据放入字幕容器
     *
     * @param realTimeSubtitle 字幕数据
     */
    private void cacheSubtitle(RealTimeSubtitle realTimeSubtitle) {
        TranslationResult2 subtitle = new TranslationResult2();
        subtitle.setTaskId(realTimeSubtitle.getUserId());
        subtitle.setText(getSubtitleText(realTimeSubtitle));
        subtitle.replacePrimaryBuffer(realTimeSubtitle.getOriginalMsg());
        subtitle.replaceSecondaryBuffer(realTimeSubtitle.getTranslatedMsg());
        subtitle.setTargetLanguage(realTimeSubtitle.getTranslateLanguage());
        subtitle.setTimestamp(System.currentTimeMillis());
        // Putting under an existing user id replaces that entry's value in place.
        recentSubtitles.put(subtitle.getTaskId(), subtitle);
    }

    private String getSubtitleText(RealTimeSubtitle realTimeSubtitle) {
        if (realTimeSubtitle == null) {
            return "";
        }

        String nickName = AttendeeNameFormatter.format(realTimeSubtitle);
        if (TextUtils.isEmpty(nickName)) {
            nickName = AttendeeNameFormatter.format(realTimeSubtitle);
        }
        return nickName;
    }

    public synchronized void reset() {
        lastSubtitle = null;
        recentSubtitles.clear();
    }

    /**
     * 清理过期字幕数据
     */
    private void evictExpired() {
        // Example: at time 50,000 the cutoff is 40,000, so an entry stamped 39,999 is removed and
        // one stamped 40,000 is kept.
        long invalidTimestamp = System.currentTimeMillis() - INVALID_DURATION;
        Iterator<TranslationResult2> iterator = recentSubtitles.values().iterator();
        while (iterator.hasNext()) {
            TranslationResult2 subtitle = iterator.next();
            if (subtitle.getTimestamp() < invalidTimestamp) {
                iterator.remove();
            }
        }
    }

    /**
     * A snapshot copy, so later updates don't affect the caller's list; expired entries stay in it
     * until the next onSubtitle call evicts them.
     */
    public synchronized List getSubtitles() {
        return new ArrayList(recentSubtitles.values());
    }

    /**
     * 更新字幕数据
     *
     * @param subtitle 待更新数据
     * @param update   用以更新的数据来源
     */
    private void updateEntry(TranslationResult2 subtitle, RealTimeSubtitle update) {
        // Text is appended to the existing buffers along with the final flag, and the timestamp is
        // refreshed so the entry survives eviction longer.
        subtitle.appendPrimary(update.getOriginalMsg(), update.getIsFinal());
        subtitle.appendSecondary(update.getTranslatedMsg(), update.getIsFinal());
        subtitle.setTargetLanguage(update.getTranslateLanguage());
        subtitle.setTimestamp(System.currentTimeMillis());
    }

    /**
     * 接收到新的字幕（同一人新的一条字幕到达会覆盖，不同人新字幕到达会加入到列表）
     * 重复字幕在translateLanguage发生变化后被认为是新字幕（一个说话人对应一条翻译）
     *
     * @param realTimeSubtitle 字幕数据
     */
    public synchronized void onSubtitle(RealTimeSubtitle realTimeSubtitle) {
        if (realTimeSubtitle == null) {
            ErrorLogHelper.logFatal("RealTimeSubtitleProcessor", "realTimeSubtitle is null!");
            return;
        }

        evictExpired();
        lastSubtitle = realTimeSubtitle;

        // A final voiceprint subtitle drops the speaker's current entry and is stored under a new
        // id built from the user id and a number from 10 to 99; setUserId changes the caller's
        // object as well.
        if (realTimeSubtitle.getIsExistVoicePrint() && realTimeSubtitle.getIsFinal()) {
            recentSubtitles.remove(realTimeSubtitle.getUserId());
            int randomSuffix = 10 + random.nextInt(90);
            realTimeSubtitle.setUserId(realTimeSubtitle.getUserId() + randomSuffix);
            cacheSubtitle(realTimeSubtitle);

        } else {
            // If no entry exists, or the target language differs from the stored one, a fresh
            // entry replaces it; otherwise the update is appended to the existing entry.
            TranslationResult2 existEntry = (TranslationResult2) recentSubtitles.get(realTimeSubtitle.getUserId());
            if (existEntry == null) {
                cacheSubtitle(realTimeSubtitle);
            } else if (realTimeSubtitle.getTranslateLanguage()
                    != existEntry.getTargetLanguage()) {
                cacheSubtitle(realTimeSubtitle);
            } else {
                updateEntry(existEntry, realTimeSubtitle);
            }
        }
    }
}
