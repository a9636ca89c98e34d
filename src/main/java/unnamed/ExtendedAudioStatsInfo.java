package unnamed;

import com.huawei.hwmsdk.model.result.AudioStatsInfo;

/**
 * The row the quality panel shows when no audio stream reports statistics: it carries no values.
 */
public class ExtendedAudioStatsInfo extends AudioStatsInfo {
}
