/*
 * Returns a context whose theme supplies a given attribute: the given context if its theme
 * resolves the attribute, otherwise that context wrapped with a fallback theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/**
 * 主题检测，设置工具类
 */

public class ThemeContextHelper {

    private ThemeContextHelper() {
    }

    /**
     * 包装主题
     */
    public static Context wrapWithTheme(Context context, int themeAttrRes, int fallbackThemeRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs false, only the attribute's presence is tested, not what it refers to.
        if (theme.resolveAttribute(themeAttrRes, typedValue, false)) {
            return context;
        }
        return new ContextThemeWrapper(context, fallbackThemeRes);
    }
}
