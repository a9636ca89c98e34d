package unnamed;

/**
 * Holds one int fixed at construction; no setter exists.
 */
public class IntBox2 {

    private int value;

    public IntBox2(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
