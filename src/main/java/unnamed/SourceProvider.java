package unnamed;

/**
 * Provides a source.
 */
public interface SourceProvider{
    /**
     * Get the source.
     * @return The source.
     */
    PendingIntentInfo getSource();
}
