/*
 * Single-method test that decides whether a given string is accepted.
 */
package unnamed;

public interface StringPredicate {
    boolean accept(String input);
}
