package unnamed;

import java.util.List;

/**
 * Exposes a raw List of annotations, so element types are not checked.
 */
public interface Peekable {
   List getAnnotations();
}
