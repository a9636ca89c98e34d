/*
 * Mutable holder for three strings, each set independently and null until its setter runs.
 */
package unnamed;

public class TripleStringHolder {
    private String first;
    private String second;
    private String third;

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
