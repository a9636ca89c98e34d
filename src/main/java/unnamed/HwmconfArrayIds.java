/*
 * Holds integer id constants for four string-array lists; the private constructor prevents
 * instantiation.
 */
package unnamed;

public final class HwmconfArrayIds {
    public static final int hwmconf_country_code_list = 2130903040;
    public static final int hwmconf_country_code_list_js = 2130903041;
    public static final int hwmconf_province_list = 2130903042;
    public static final int hwmconf_trade_list = 2130903043;

    private HwmconfArrayIds() {
    }
}
