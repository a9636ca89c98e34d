/*
 * Declares six getters that each return an untyped List of components, one list per named group.
 */
package unnamed;

import java.util.List;

public interface ComponentProvider2 {

    List getDebugComponents();

    List getLiveComponents();

    List getMainComponents();

    List getMeetingComponents();

    List getSettingsComponents();

    List getShareComponents();
}
