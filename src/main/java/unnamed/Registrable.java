/*
 * Declares a register call and a matching release call for implementers to supply.
 */
package unnamed;

public interface Registrable {
    void register();

    void release();
}
