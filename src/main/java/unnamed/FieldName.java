/*
 * Runtime-retained annotation giving a name and optional alternate names, readable through
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {

    String value();

    String[] alternate() default {};
}
