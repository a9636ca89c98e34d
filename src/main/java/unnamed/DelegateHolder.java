/*
 * Each instance creates its own FeatureModuleProvider as a ConferenceListProvider.
 */
package unnamed;

public class DelegateHolder {

    private final ConferenceListProvider delegate = new FeatureModuleProvider();
}
