package unnamed;

/**
 * A host app's hook for the audio source; the app sets none.
 */
public interface AudioProvider {
}
