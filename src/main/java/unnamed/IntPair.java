/*
 * A mutable holder for two int values in public fields.
 */
package unnamed;

public class IntPair {
  public int first;
  public int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
