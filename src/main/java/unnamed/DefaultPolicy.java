/*
 * Adapter that always reports itself available and visible, and reports itself allowed unless
 * DeviceRomChecker.isIcsModel() returns true.
 */
package unnamed;

public class DefaultPolicy implements DeviceAdapter{

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isAllowed() {
        return !DeviceRomChecker.isIcsModel();
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
