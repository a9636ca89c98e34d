/*
 * Reads an Android system property by calling android.os.SystemProperties.get through reflection,
 * returning an empty string for an empty key or any failure.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemPropertiesUtil {
    public SystemPropertiesUtil() {
    }

    public static String getSystemProperty(String propertyKey) {
        String propertyValue = "";
        if (TextUtils.isEmpty(propertyKey)) {
            ErrorLogHelper.logFatal("SystemPropertiesUtil", "getSystemProperty, propertyKey is empty");
            return "";
        } else {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getDeclaredMethod("get", String.class);
                // get is static, so invoke ignores the class object passed as receiver.
                propertyValue = (String)get.invoke(c, propertyKey);
            } catch (Exception ex) {
                ErrorLogHelper.logWarning("SystemPropertiesUtil", "getSystemProperty error:" + ex);
            }

            return propertyValue;
        }
    }
}
