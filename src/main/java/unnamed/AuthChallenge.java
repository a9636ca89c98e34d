/*
 * Extends the password settings with read-only auth data: an AppAuthInfo, a random string, two
 * string values and an enabled flag.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AppAuthInfo;

public class AuthChallenge extends PasswordSettings {
  private AppAuthInfo authInfo;

  private String random;

  String secondaryValue;

  String primaryValue;

  private boolean enabled;

  public AppAuthInfo getAuthInfo() {
    return authInfo;
  }

  public String getRandom() {
    return random;
  }

  @Override
  public String toString() {
    // Only the random string's length is added, 0 when it is null.
    return super.toString() + " random length: " + (random == null ? 0 : random.length());
  }

  public String getPrimaryValue() {
    return primaryValue;
  }

  public String getSecondaryValue() {
    return secondaryValue;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
