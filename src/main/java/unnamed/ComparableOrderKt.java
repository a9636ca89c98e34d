/*
 * Static holder whose two methods forward comparison of two Comparables and the natural-order
 * Comparator to ComparableOrderBase; the private constructor blocks instantiation.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrderKt extends DefaultConfigApi {
  private ComparableOrderKt() {
  }

  public static int compare(Comparable comparable, Comparable comparable2) {
    return ComparableOrderBase.compare(comparable, comparable2);
  }

  public static Comparator naturalOrder() {
    return ComparableOrderBase.naturalOrder();
  }
}
