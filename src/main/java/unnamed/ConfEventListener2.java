/*
 * Callbacks a conference flow uses to show, hide or toggle a loading dialog.
 */
package unnamed;

public interface ConfEventListener2 {

    void showLoadingMessage(String message);

    void dismissLoadingDialogSafely();
    public void setLoadingDialogVisible(boolean isVisibility);

}
