/*
 * Forwards a touch start or stop to a RangeSlider listener, casting the untyped slider; an object
 * that is not a RangeSlider throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderTouchUtil {
   public static void startTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object slider) {
      listener.onStartTrackingTouch((RangeSlider)slider);
   }

   public static void stopTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object slider) {
      listener.onStopTrackingTouch((RangeSlider)slider);
   }
}
