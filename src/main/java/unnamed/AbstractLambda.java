/*
 * Base for lambda objects that store a fixed arity and an optional completion handed to the
 * superclass; toString renders the lambda itself only when no completion is set.
 */
package unnamed;

public abstract class AbstractLambda extends m96 implements zd2 {
    private final int arity;

    /**
     * Chains to the two-argument constructor with a null completion, so toString takes the
     * rendering branch.
     */
    public AbstractLambda(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            String renderLambdaToString = t56.e(this);
            u24.d(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        return super.toString();
    }

    public AbstractLambda(int arity, i91 completion) {
        super(completion);
        this.arity = arity;
    }
}
