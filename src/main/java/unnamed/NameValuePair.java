/*
 * Holds a name and a value, both fixed when the object is constructed.
 */
package unnamed;

public class NameValuePair {

    private String name;

    private String value;


    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
