package unnamed;

/**
 * The information-security part of the meeting screen (InformationSecurityHelperImpl).
 * InMeetingPresenter reaches it through ComponentProvider.getSettings().
 */
public interface InformationSecurityHelper {
    void addListener();

    void removeListener();

    void onResume();

    void destroy();
}
