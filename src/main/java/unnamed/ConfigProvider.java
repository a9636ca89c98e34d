/*
 * Marker interface adding no members to BaseView2.
 */
package unnamed;

public interface ConfigProvider extends BaseView2 {


}
