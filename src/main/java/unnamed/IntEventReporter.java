/*
 * Three static hooks that each take one int and return without using it.
 */
package unnamed;

/**
 * 事件上报类（空实现）
 */
public class IntEventReporter {

    public static void trackEventA(int westcastSize) {
    }

    public static void trackEventB(int westcastExistingMax) {
    }

    public static void trackEventC(int duration) {
    }
}
