/*
 * Gives a continuation-based lambda a fixed parameter count and a readable string form. The arity
 * is set once in the constructor. toString uses the superclass form when a completion continuation
 * is set, and otherwise renders the lambda through ReflectionBridge.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArityLambda extends ContextualContinuation implements FunctionWithArity {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public ArityLambda(int arity) {
        this(arity, (Continuation) null);
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String renderLambda = ReflectionBridge.renderLambda(this);
        Intrinsics.checkNotNullExpressionValue(renderLambda, "renderLambdaToString(...)");
        return renderLambda;
    }

    public ArityLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }
}
