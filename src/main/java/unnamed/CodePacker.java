/*
 * Packs two small ints into one, with base shifted left three bits and shift in the low three
 * bits; packCode(1, 3) is 11, which unpacks to 1 and 3.
 */
package unnamed;

public abstract class CodePacker {
    static final int codeA = packCode(1, 3);
    static final int codeB = packCode(1, 4);
    static final int codeC = packCode(2, 0);
    static final int codeD = packCode(3, 2);

    /**
     * shift must be 0 to 7; larger values spill into the base bits.
     */
    static int packCode(int base, int shift) {
        return base << 3 | shift;
    }

    public static int getHighBits(int code) {
        return code >>> 3;
    }

    static int getLowBits(int code) {
        return code & 7;
    }
}
