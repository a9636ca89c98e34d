package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderUtils {
    /**
     * obj must be a RangeSlider; anything else throws ClassCastException before the listener runs.
     */
    public static void dispatchRangeSliderChange(RangeSlider.OnChangeListener onChangeListener, Object obj, float value, boolean fromUser) {
        onChangeListener.onValueChange((RangeSlider) obj, value, fromUser);
    }
}
