/*
 * Shared do-nothing RequestResult: transition always returns false, and its factory returns the
 * single INSTANCE for every data source type and oneshot flag, so no per-request object is ever
 * created.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;

public class NullOption implements RequestResult<Object> {
    static final NullOption INSTANCE = new NullOption();

    private static final RequestFactory FACTORY = new NullOptionFactory();

    @Override
    public boolean transition(Object val, Transition.ViewAdapter context) {
        return false;
    }

    public static RequestResult getInstance() {
        return INSTANCE;
    }

    public static RequestFactory getFactory() {
        return FACTORY;
    }

    public static class NullOptionFactory implements RequestFactory {
        @Override
        public RequestResult createRequest(DataSourceType dataType, boolean oneshot) {
            return NullOption.INSTANCE;
        }
    }
}
