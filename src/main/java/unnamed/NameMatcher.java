/*
 * Declares three int-returning methods, each taking a name and a kotlinName.
 */
package unnamed;

public interface NameMatcher {
    int e(String name, String kotlinName);

    int i(String name, String kotlinName);

    int w(String name, String kotlinName);
}
