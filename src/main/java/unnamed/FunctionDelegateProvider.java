/*
 * Exposes a BaseListener through a single getter, for callers that need a function delegate.
 */
package unnamed;

public interface FunctionDelegateProvider {

    BaseListener getFunctionDelegate();

}
