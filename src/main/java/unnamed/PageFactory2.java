/*
 * Factory contract that produces a ShareStateFlags for a given page index.
 */
package unnamed;

public interface PageFactory2 {

    ShareStateFlags createPage(int index);
}
