/*
 * Holds a single string, given to the constructor, in a private field.
 */
package unnamed;

public class AddressHolder {
    private String value;

    public AddressHolder(String s) {
        this.value=s;
    }
}
