/*
 * Single factory method building a Presenter for a given PresenterView.
 */
package unnamed;

public interface PresenterFactory {
    Presenter createPresenter(PresenterView view);
}
