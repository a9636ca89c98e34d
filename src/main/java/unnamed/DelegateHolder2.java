/*
 * Holds the ChatTargetType given at construction and returns it; there is no setter.
 */
package unnamed;

public class DelegateHolder2 {
    private ChatTargetType delegate;

    public DelegateHolder2(ChatTargetType delegate) {
        this.delegate = delegate;
    }

    public ChatTargetType getDelegate() {
        return delegate;
    }
}
