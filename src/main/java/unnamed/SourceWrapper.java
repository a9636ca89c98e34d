/*
 * Holds a ChildList as its event source and always reports itself inactive; toString falls back to
 * the default object description.
 */
package unnamed;

public final class SourceWrapper implements ActiveStateSource {

    private final ChildList source;

    public SourceWrapper(ChildList source) {
        this.source = source;
    }

    @Override
    public ChildList getEventSource() {
        return source;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
