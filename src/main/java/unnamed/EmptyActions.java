/*
 * Holds one static method that takes nothing and does nothing, for use where a call is required
 * but no action is wanted.
 */
package unnamed;

/**
 * 空函数的动作类
 *
 */
public class EmptyActions {
    public static void doNothing() {
    }
}
