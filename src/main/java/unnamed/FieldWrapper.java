/*
 * Wraps a reflective Field, rejecting null at construction with a NullPointerException, and prints
 * it through Field.toString.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldWrapper {
  private final Field field;

  public FieldWrapper(Field field) {
    this.field = Objects.requireNonNull(field);
  }

  @Override public String toString() {
    return field.toString();
  }
}
