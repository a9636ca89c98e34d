package unnamed;

/**
 * The dial-pad part of the meeting screen (secondary dialing in a phone meeting). InMeetingPresenter
 * reaches it through ComponentProvider.getNetwork().
 */
public interface NetworkClient {
    void init();

    void dial();

    void updateConfig();

    void stop();
}
