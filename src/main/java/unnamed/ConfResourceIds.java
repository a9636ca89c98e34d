/*
 * Holds integer resource ids for the country code, province and trade lists, and its private
 * constructor prevents instances.
 */
package unnamed;

/**
 * ResourceId常量定义类
 *
 */
public final class ConfResourceIds {

    public static final int hwmconf_country_code_list = 2130903040;
    public static final int hwmconf_country_code_list_js = 2130903041;
    public static final int hwmconf_province_list = 2130903042;
    public static final int hwmconf_trade_list = 2130903043;
    /**
     * constructor
     */
    private ConfResourceIds() {
        //nothing to do
    }
}
