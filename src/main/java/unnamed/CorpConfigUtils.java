/*
 * Answers two yes/no corporate settings by scanning the common configs of a CorpConfigParam for
 * one key each. Each is... method fetches the current param from the NativeSDK login API and
 * passes it to the matching has... method. The has... methods can also be called directly with any
 * param.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.List;

public class CorpConfigUtils
{
  public static boolean isCrossCorpCascadingEnabled()
  {
    CorpConfigParam param = NativeSDK.getLoginApi().getCorpConfigInfo();
    return hasCrossCorpCascading(param);
  }

  public static boolean hasCrossCorpCascading(CorpConfigParam param)
  {
    if (param == null)
    {
      return false;
    }

    List<CommonConfig> configs = param.getCommonConfigs();
    // A null param, a null or empty list, and a missing key all read as false. Only the exact
    // string "true" enables the setting.
    if (configs != null && !configs.isEmpty())
    {
      for (CommonConfig config : configs)
      {
        if (!"enableCrossCorpCascading".equals(config.getKey()))
        {
          continue;
        }

        // The first entry with the key decides and later duplicates are not read. For example,
        // "TRUE" in the first entry returns false.
        return "true".equals(config.getValue());
      }

      return false;
    }

    return false;
  }

  public static boolean isSelfCascadingMeetingEnabled()
  {
    CorpConfigParam param = NativeSDK.getLoginApi().getCorpConfigInfo();
    return hasSelfCascadingMeeting(param);
  }

  public static boolean hasSelfCascadingMeeting(CorpConfigParam param)
  {
    if (param == null)
    {
      return false;
    }

    List<CommonConfig> configs = param.getCommonConfigs();
    if (configs != null && !configs.isEmpty())
    {
      for (CommonConfig config : configs)
      {
        if (!"enableSelfCascadingMeeting".equals(config.getKey()))
        {
          continue;
        }

        return "true".equals(config.getValue());
      }

      return false;
    }

    return false;
  }
}
