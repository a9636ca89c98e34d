package unnamed;

/**
 * An in-meeting screen: shows the meeting's dialogs and toasts, can close itself and can keep its
 * content out of screenshots.
 */
public interface BaseView2 extends DialogHost {
    void closeView();

    void preventScreenShot();

    void enableScreenShot();
}
