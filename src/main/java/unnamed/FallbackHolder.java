/*
 * Subclass of EmptyPresenter that adds nothing beyond a no-argument constructor.
 */
package unnamed;

class FallbackHolder extends EmptyPresenter {

    public FallbackHolder() {
        super();

    }
}
