/*
 * Shrinks a TextView's text once, just before its next draw, if the laid-out text takes more lines
 * than a limit. setFontAdapt checks its arguments, logging and returning on bad input, then
 * registers a pre-draw listener that runs once. The listener holds the view weakly, removes itself
 * on its first call, and multiplies the pixel text size by the factor. The default factor is 0.75
 * with a one-line limit.
 */
package unnamed;

import android.text.Layout;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 文字自适应缩放工具类
 */
public class FontAdaptionUtils {
    /**
     * 文字按指定倍率自适应缩放
     */
    public static void setDefaultFontAdapt(TextView textView) {
        setFontAdapt(textView, 0.75f, 1);
    }

    /**
     * 文字按指定倍率自适应缩放
     *
     * @param textView       要缩放的view
     * @param scaleRate      缩放系数，有效范围（0,1]
     * @param scaleLineCount 缩放规则，行数超过此参数值才进行缩放
     */
    public static void setFontAdapt(TextView textView, float scaleRate, int scaleLineCount) {
        if (textView == null) {
            ErrorLogHelper.logWarning("FontAdaptionUtils", " setFontAdapt textView is null ");
            return;
        }

        if (scaleRate <= 0 || scaleRate > 1) {
            ErrorLogHelper.logWarning("FontAdaptionUtils", " setFontAdapt scaleRate is error : " + scaleRate);
            return;
        }

        if (scaleLineCount <= 0) {
            ErrorLogHelper.logWarning("FontAdaptionUtils", " setFontAdapt scaleLineCount is error : " + scaleLineCount);
            return;
        }
        // Each valid call registers its own separate listener.
        textView.getViewTreeObserver().addOnPreDrawListener(new PreDrawFontAdapter(textView, scaleRate, scaleLineCount));
    }

    /**
     * 绘制前按行数缩放字体的监听
     */
    private static final class PreDrawFontAdapter implements ViewTreeObserver.OnPreDrawListener {
        /**
         * A weak reference, so a pending listener does not by itself keep the view in memory.
         */
        private final WeakReference viewRef;
        private final float scaleRate;
        private final int scaleLineCount;

        public PreDrawFontAdapter(TextView textView, float scaleRate, int scaleLineCount) {
            this.viewRef = new WeakReference(textView);
            this.scaleRate = scaleRate;
            this.scaleLineCount = scaleLineCount;
        }

        @Override
        public boolean onPreDraw() {
            try {
                TextView textView = (TextView) this.viewRef.get();
                if (textView != null) {
                    ViewTreeObserver vto = textView.getViewTreeObserver();
                    // The listener is removed before the line check, so it runs at most once even
                    // when no scaling happens.
                    vto.removeOnPreDrawListener(this);
                    // If layout has not happened yet, getLayout() is null and nothing is scaled;
                    // the listener is already gone, so there is no retry.
                    if (textView.getLayout() != null && textView.getLayout().getLineCount() > scaleLineCount) {
                        textView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                        // Pixels, matching getTextSize(). For example, 40 px × 0.75 = 30
                        // px.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scaleRate);
                    }
                }
            } catch (Exception e) {
                ErrorLogHelper.logWarning("FontAdaptionUtils", " error happened when changing font size ");
            }
            // Returning false cancels the current draw pass, even when the size was left
            // unchanged.
            return false;
        }
    }
}
