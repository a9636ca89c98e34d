/*
 * Singleton chain step that builds the request body from the current chain and proceeds with a
 * copy of the chain carrying that body.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProceedInterceptor implements TaskSubmitter {
    public static final unnamed.ProceedInterceptor INSTANCE = new unnamed.ProceedInterceptor();

    @Override
    public HttpResponse submit(TaskSubmitter.Task chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Any chain that is not a RealChain throws ClassCastException here.
        RealChain s = (RealChain)chain;
        return RealChain.copy$default(s, 0, s.getRequest().buildBody(s), null, 0, 0, 0, 61, null).proceed(s.getCall());
    }

    private ProceedInterceptor() {
    }
}
