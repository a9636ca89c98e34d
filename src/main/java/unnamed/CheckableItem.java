/*
 * Declares an item that supplies an int id, an image value and three text values.
 */
package unnamed;

public interface CheckableItem {
    int getId();

    int getImage();

    int getCheckedText();

    int getUnCheckedText();

    int getTextRes();
}
