/*
 * Holds a name set at construction and returns it unchanged.
 */
package unnamed;

public class NameHolder3 {
    private String name;

    public NameHolder3(String name) {

        this.name = name;
    }

    public String getName() {
        return name;
    }
}
