/*
 * Callback interface with one execute method taking no arguments and returning nothing.
 */
package unnamed;

interface Action2 {
    void execute();
}
