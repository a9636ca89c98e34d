/*
 * Holds one int set at construction, with a getter and no setter.
 */
package unnamed;

public class IntHolder2 {
	private int value;

	public IntHolder2(final int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
