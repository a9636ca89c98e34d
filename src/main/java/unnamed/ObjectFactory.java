package unnamed;

import java.io.Serializable;

/**
 * A factory for {@linkplain Encoder} instances.
 */
public interface ObjectFactory extends Serializable {
    /**
     * Implementations are Serializable, so any state they hold must be serializable as well.
     */
    Encoder create(Transport transport);
}
