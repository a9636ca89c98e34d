/*
 * Holds three public integers plus a separate array that the setters never update.
 */
package unnamed;

/** Three integer value holder. */
public class IntTriplet {
    public int first;
    public int second;
    public int third;
    public int[] values;

    public int getFirst() { return first; }
    public int getSecond() { return second; }
    public int getThird() { return third; }
    public int[] getValues() {
        // A null or shorter-than-three array is replaced by three zeros; a longer array is
        // returned unchanged.
        if (null == values || values.length < 3) {
            values = new int[] { 0, 0, 0 };
        }
        return values;
    }

    public void setFirst(int value) { this.first = value; }
    public void setSecond(int value) { this.second = value; }
    public void setThird(int value) { this.third = value; }
}
