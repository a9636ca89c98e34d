package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.hwmsdk.enums.TargetLanguageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The subtitle target languages, and fitting subtitle text into its lines.
 */
public final class LanguageConfigManager {
    private static final LanguageConfigManager INSTANCE = new LanguageConfigManager();

    /**
     * Smallest text size, in px, that fitText shrinks a subtitle to.
     */
    private static final float MIN_TEXT_SIZE = 20f;

    private final List<TargetLanguageType> languages = Arrays.asList(TargetLanguageType.values());

    private LanguageConfigManager() {
    }

    public static LanguageConfigManager getInstance() {
        return INSTANCE;
    }

    public List<TargetLanguageType> getLanguages() {
        return new ArrayList<>(languages);
    }

    /**
     * The target languages offered to a host app; "no translation" is not one of them.
     */
    public List<TargetLanguageType> getSupportedLanguages() {
        List<TargetLanguageType> list = getLanguages();
        list.remove(TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT);
        return list;
    }

    /**
     * Shrinks the text size of view until text fits in maxLines at its current width. Does
     * nothing before the view is laid out.
     */
    public static void fitText(String text, int maxLines, TextView view) {
        if (view == null || TextUtils.isEmpty(text)) {
            return;
        }
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(view.getPaint());
        float size = view.getTextSize();
        while (size > MIN_TEXT_SIZE) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            if (layout.getLineCount() <= maxLines) {
                break;
            }
            size -= 1f;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
