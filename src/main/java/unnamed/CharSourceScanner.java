/*
 * Merges the CharSource and CharScanner contracts into one type without adding members.
 */
package unnamed;

public interface CharSourceScanner extends CharSource, CharScanner {
}
