/*
 * Supplies a title and a subtitle string for display.
 */
package unnamed;

public interface ConfTextProvider
{

    String getSubtitle();

    String getTitle();
}
