/*
 * A BaseObject whose isEnabled check always returns false, whatever its state.
 */
package unnamed;

public class DisabledFeature extends BaseObject {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
