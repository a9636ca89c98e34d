/*
 * Adds A, which returns an Object for an x91, and w, which takes an x91 and an old state.
 */
package unnamed;

public interface iu6 extends x91.b {
    Object A(x91 context);

    void w(x91 context, Object oldState);
}
