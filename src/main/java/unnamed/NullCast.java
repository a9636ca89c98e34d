/*
 * Static check that throws ClassCastException for any non-null argument and returns quietly on
 * null.
 */
package unnamed;

public abstract class NullCast {
    /**
     * 判断是否为空，非空时抛出ClassCastException
     *
     * @param anything 任意内容
     */
    public static void checkIsNull(Object anything) {
        if (anything != null) {
            throw new ClassCastException();
        }
    }
}
