/*
 * Mutable holder of three strings. The constructor assigns each field by name, whatever order the
 * fields are declared in.
 */
package unnamed;

public class StringTriple {
    public String second;
    public String third;
    public String first;

    public StringTriple(String first, String second, String third) {
        this.second = second;
        this.third = third;
        this.first = first;
    }
}
