/*
 * Looks up a string resource as it would read in a given locale, without changing the caller's
 * context configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能描述: 多语言 string
 */

public abstract class LocaleStrings {

    public static final String getLocalizedString(Context context, int messageId, Locale locale) {
        String localizedString;
        // A null context fails here, before the try, so that case is not turned into an empty
        // string.
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Configuration newconfig = new Configuration(context.getResources().getConfiguration());
            newconfig.setLocale(locale);
            localizedString =
                    context.createConfigurationContext(newconfig).getResources().getString(messageId);
            // A missing resource id or a null result lands in the catch and yields an empty string
            // instead of an exception.
            Intrinsics.checkNotNull(localizedString);
        } catch (Exception e) {
            localizedString = "";
        }
        return localizedString;
    }

}
