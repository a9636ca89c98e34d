/*
 * Abstract class whose only member is a static init with an empty body.
 */
package unnamed;

public abstract class CommonUtils2 {
    public static void init() {}
}
