package unnamed;

/**
 * The resource loader used when the config sets none: it ignores every event.
 */
public class NoOpListener implements ResultCallback5 {
    @Override
    public void onResult(Event event) {
    }
}
