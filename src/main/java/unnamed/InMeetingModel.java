/*
 * Builds eleven components of the meeting screen in the constructor, each from the same view, and
 * keeps them for the model's life. Each ComponentProvider getter returns one of them, the same
 * instance on every call. The getter names don't match the components, so callers must go by the
 * return type: getLogger gives the conference presenter, getNetwork the dial helper, getCrypto the
 * record helper, getCache the device presenter.
 */
package unnamed;

/**
 * The parts of the meeting screen that InMeetingPresenter drives, each built once for the screen
 * it is given.
 */
public class InMeetingModel implements ComponentProvider {
    private final DataStorage projectionHelper;
    private final InformationSecurityHelper informationSecurityHelper;
    private final ConfPresenter confPresenter;
    private final Lifecycle2 shareReceiveHelper;
    private final NetworkClient dialHelper;
    private final ConfRecordHelper confRecordHelper;
    private final PagerController popWindowBuilder;
    private final MeetingDevicePresenter devicePresenter;
    private final PlaybackControls waitingRoomPresenter;
    private final Controller chatNotifyController;
    private final ActivityPresenter screenSharePresenter;

    /**
     * All components are created here at once, so every getter works from construction on and
     * never returns null.
     */
    public InMeetingModel(MeetingView3 inMeetingView) {
        projectionHelper = new ProjectionHelper(inMeetingView);
        informationSecurityHelper = new InformationSecurityHelperImpl(inMeetingView);
        confPresenter = new InMeetingPresenter2(inMeetingView);
        shareReceiveHelper = new ShareReceiveHelper(inMeetingView);
        dialHelper = new DialHelper(inMeetingView);
        confRecordHelper = new ConfRecordHelperImpl(inMeetingView);
        popWindowBuilder = new PopWindowBuilder(inMeetingView);
        devicePresenter = new InMeetingDevicePresenter(inMeetingView);
        waitingRoomPresenter = new WaitingRoomPresenter(inMeetingView);
        chatNotifyController = new ChatNotifyController(inMeetingView);
        screenSharePresenter = new ScreenSharePresenter(inMeetingView);
    }

    @Override
    public DataStorage getStorage() {
        // The projection helper, under the storage getter.
        return projectionHelper;
    }

    @Override
    public InformationSecurityHelper getSettings() {
        return informationSecurityHelper;
    }

    @Override
    public ConfPresenter getLogger() {
        return confPresenter;
    }

    @Override
    public Lifecycle2 getScheduler() {
        // The share-receive helper, not a scheduler.
        return shareReceiveHelper;
    }

    @Override
    public NetworkClient getNetwork() {
        return dialHelper;
    }

    @Override
    public ConfRecordHelper getCrypto() {
        return confRecordHelper;
    }

    @Override
    public PagerController getTracker() {
        return popWindowBuilder;
    }

    @Override
    public MeetingDevicePresenter getCache() {
        return devicePresenter;
    }

    @Override
    public PlaybackControls getDispatcher() {
        // The waiting-room presenter.
        return waitingRoomPresenter;
    }

    @Override
    public Controller getIdentity() {
        // The chat-notify controller.
        return chatNotifyController;
    }

    @Override
    public ActivityPresenter getTransport() {
        // The screen-share presenter.
        return screenSharePresenter;
    }
}
