/*
 * Holds one call-settings record (call type, callback number, country) and converts it to and from
 * the strkey/strvalue JSON list used by user config. Missing or unusable input falls back to the
 * defaults: call type 0, an empty number and chinaPR.
 */
package unnamed;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CtdConfig {
  static final String TAG = "si1";

  private int callType;
  private String callBackNumber;
  private String country;

  public CtdConfig() {
    this.callType = 0;
    this.callBackNumber = "";
    this.country = "chinaPR";
  }

  /**
   * Returns the defaults when the model, its param or the _userconfiglist array is absent or
   * empty. It also returns them when reading the array throws JSONException, which is logged.
   */
  public static CtdConfig fromUserConfig(TupResult model, Application application) {
    try {
      if (model == null || model.getParam() == null) {
        return new CtdConfig();
      }
      if (model.getParam().getJSONArray("_userconfiglist") == null ||
          model.getParam().getJSONArray("_userconfiglist").length() <= 0) {
        return new CtdConfig();
      }
      return parseConfigArray(model.getParam().getJSONArray("_userconfiglist"), application);
    } catch (JSONException e) {
      ErrorLogHelper.logWarning(TAG, "CtdConfigModel newInstance " + e.toString());
    }
    return new CtdConfig();
  }

  /**
   * Only entries with a non-null strkey and strvalue count. Unknown keys are skipped, and a
   * repeated key keeps its last value. A NumberFormatException stops the loop and returns the
   * fields set so far, while a JSONException from a non-object entry reaches the caller.
   */
  public static CtdConfig parseConfigArray(JSONArray jsonArray, Application application) throws JSONException {
    CtdConfig model = new CtdConfig();
    try {
      if (jsonArray == null || jsonArray.length() <= 0) {
        return model;
      }
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObj = jsonArray.getJSONObject(i);
        if (jsonObj == null) {
          continue;
        }
        boolean hasKey = jsonObj.has("strkey") && !jsonObj.isNull("strkey");
        boolean hasValue = jsonObj.has("strvalue") && !jsonObj.isNull("strvalue");
        if (hasKey && hasValue) {
          String key = jsonObj.getString("strkey");
          String value = jsonObj.getString("strvalue");
          if (key.equals(SettingKey.CALLBACK_NUMBER.getKey())) {
            model.callBackNumber = value;
          } else if (key.equals(SettingKey.CALL_TYPE.getKey())) {
            model.callType = StringHelper.parseInt(value);
          } else if (key.equals(SettingKey.CALLBACK_COUNTRY.getKey())) {
            model.country = value;
          }
        }
      }
    } catch (NumberFormatException e) {
      ErrorLogHelper.logWarning(TAG, "NumberFormatException " + e.toString());
    }
    return model;
  }

  public int getCallType() {
    return this.callType;
  }

  public String getCallBackNumber() {
    return this.callBackNumber;
  }

  public String getCountry() {
    return this.country;
  }

  public void setCallType(int callType) {
    this.callType = callType;
  }

  public void setCallBackNumber(String callBackNumber) {
    this.callBackNumber = callBackNumber;
  }

  /**
   * Writes the three fields as id 0 entries under the same keys parseConfigArray reads, so the
   * array parses back to the same field values. A JSONException is logged, and the array keeps
   * only the entries added before it.
   */
  public JSONArray toJsonArray() {
    JSONArray jsonArray = new JSONArray();
    try {
      jsonArray.put(
          new JSONObject().put("id", 0).put("strkey", SettingKey.CALLBACK_NUMBER.getKey()).put("strvalue",
              this.callBackNumber));
      jsonArray.put(
          new JSONObject().put("id", 0).put("strkey", SettingKey.CALL_TYPE.getKey()).put("strvalue",
              String.valueOf(this.callType)));
      jsonArray.put(
          new JSONObject().put("id", 0).put("strkey", SettingKey.CALLBACK_COUNTRY.getKey()).put("strvalue",
              this.country));
    } catch (JSONException e) {
      ErrorLogHelper.logWarning(TAG, "[toJSONArray]: " + e.toString());
    }
    return jsonArray;
  }

  /**
   * Null or invalid strings keep the defaults, so CtdConfig(1, null, null) has an empty number and
   * chinaPR. callType is stored unchecked.
   */
  public CtdConfig(int callType, String callBackNumber, String country) {
    this.callBackNumber = "";
    this.country = "chinaPR";
    this.callType = callType;
    if (!StringHelper.isInvalidOrNull(callBackNumber)) {
      this.callBackNumber = callBackNumber;
    }
    if (!StringHelper.isInvalidOrNull(country)) {
      this.country = country;
    }
  }

}
