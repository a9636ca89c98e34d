/*
 * Turns a raw result into a ConvertedValue for a target return type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ResponseConverter {
  ConvertedValue convert(Object result, Type returnType, ConversionContext context);
}
