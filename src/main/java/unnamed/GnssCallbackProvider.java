/*
 * Supplies the GnssMeasurementsEvent.Callback class object through one static getter; no state is
 * kept.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;

/**
 * GNSS 测量回调类提供者
 */
public abstract class GnssCallbackProvider {
    /**
     * 获取GnssMeasurement回调类
     *
     * @return GnssMeasurementsEvent.Callback 类
     */
    public static Class getCallbackClass() {
        return GnssMeasurementsEvent.Callback.class;
    }
}
