package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderUtils {
    /**
     * slider must be a RangeSlider; anything else throws ClassCastException before the listener runs.
     */
    public static void dispatchRangeSliderChange(RangeSlider.OnChangeListener onChangeListener, Object slider, float value, boolean fromUser) {
        onChangeListener.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
