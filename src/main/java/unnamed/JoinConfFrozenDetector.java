package unnamed;

/**
 * Tells whether a join that succeeded was frozen afterwards, so that the meeting end is reported as
 * UISDK_FROZEN_LEAVE_CONF. Nothing in the app marks a join frozen yet, so isFrozen() stays false.
 */
public class JoinConfFrozenDetector {
    private static final JoinConfFrozenDetector INSTANCE = new JoinConfFrozenDetector();

    private volatile boolean frozen;

    private JoinConfFrozenDetector() {
    }

    public static JoinConfFrozenDetector getInstance() {
        return INSTANCE;
    }

    /**
     * Arms the detector for a new join; the previous verdict is dropped.
     */
    public void prepare() {
        frozen = false;
    }

    public boolean isFrozen() {
        return frozen;
    }
}
