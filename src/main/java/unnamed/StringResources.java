/*
 * Holder of integer string resource ids that cannot be instantiated.
 */
package unnamed;

public final class StringResources {
    public static final int hwmconf_parties_num = 2131689472;
    public static final int hwmconf_plus_day = 2131689473;
    public static final int mtrl_badge_content_description = 2131689474;

    private StringResources() {
    }
}
