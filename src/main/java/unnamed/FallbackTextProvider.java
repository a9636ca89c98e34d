/*
 * Converts a TextSceneKey with the wrapped primary converter and, when that result is null or
 * empty, returns the SceneTextProvider conversion of the same key instead.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 具有备选字符串转换策略的代理类
 */
public class FallbackTextProvider implements StringConverter {
    private final SceneTextProvider fallback = new SceneTextProvider();
    private final StringConverter primary;

    public FallbackTextProvider(final StringConverter primary) {
        this.primary = primary;
    }

    @Override
    public String convert(TextSceneKey po) {
        final String result = primary.convert(po);
        return TextUtils.isEmpty(result) ? fallback.convert(po) : result;
    }
}
