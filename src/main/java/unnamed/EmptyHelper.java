package unnamed;

/**
 * The type Empty helper.
 */
public abstract class EmptyHelper {


    /**
     * Do nothing.
     */
    public static void doNothing() {
        // do nothing
    }

}
