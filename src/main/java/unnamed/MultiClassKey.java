/*
 * Serves as a value key made of two required classes and an optional third, compared by equals.
 * set overwrites all three fields, so one instance can be reused for lookups.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Key made of two classes and an optional third one.
 */
public class MultiClassKey {
  private Class<?> first;
  private Class<?> second;
  private Class<?> third;

  /**
   * Leaves first and second null, so set must run before equals or hashCode, which both
   * dereference them.
   */
  public MultiClassKey() { }

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
    set(first, second);
  }

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
    set(first, second, third);
  }

  public void set(Class<?> first, Class<?> second) {
    set(first, second, null);
  }

  /**
   * Changing a key that is already stored in a hash-based map changes its hashCode, so the map
   * would no longer find it.
   */
  public void set(Class<?> first, Class<?> second, @Nullable Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a subclass instance never equals a MultiClassKey.
    if (o == null || getClass() != o.getClass()) return false;

    MultiClassKey that = (MultiClassKey) o;

    if (!first.equals(that.first)) return false;
    if (!second.equals(that.second)) return false;
    if(!ObjectsUtil.isEqual(this.third, that.third)){
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third adds 0, in line with equals, which treats two null thirds as equal.
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
