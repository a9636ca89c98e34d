/*
 * Pairs an integer id with a name; both are set only in the constructor and read through getters.
 */
package unnamed;

public class IdName {
    private int id;
    private String name;

    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
