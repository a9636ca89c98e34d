/*
 * Holds integer id constants for five cubic Bézier interpolator types; the private constructor
 * prevents instances, so they are used only as static fields.
 */
package unnamed;

public final class CubicBezierTypeIds {
    public static final int cubic_bezier_interpolator_type_20_80 = 2131427334;
    public static final int cubic_bezier_interpolator_type_20_90 = 2131427335;
    public static final int cubic_bezier_interpolator_type_33_33 = 2131427336;
    public static final int cubic_bezier_interpolator_type_80_05 = 2131427337;
    public static final int cubic_bezier_interpolator_type_onshot_bounce = 2131427338;

    private CubicBezierTypeIds() {
    }
}
