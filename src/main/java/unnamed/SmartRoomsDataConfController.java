package unnamed;

/**
 * The data conference of a smart-rooms client: it renders, annotates and shares the screen the
 * ways the rooms configuration (CallConfig2) chooses, as SdkPreInit.initDataConfParams sets them
 * for the SDK, and draws on a black background.
 */
public class SmartRoomsDataConfController extends DataConfController {
    public SmartRoomsDataConfController(ShareEventListener shareEventListener) {
        super(shareEventListener);
    }

    @Override
    protected int getRenderType() {
        return CallConfig2.getRenderType().getValue();
    }

    @Override
    protected int getFrameRate() {
        return RenderManager.getInstance().getDataRenderIndex();
    }

    @Override
    protected int getPncType() {
        // 0 selects meeting annotation; any other mode maps to 1.
        return CallConfig2.getAnnotationType() == AnnotationMode.MEETING_ANNOTATION ? 0 : 1;
    }

    @Override
    protected int getScreenShareMethod() {
        return CallConfig2.getScreenShareMethod();
    }

    @Override
    protected int getDpiMode() {
        return CallConfig2.getClientDeviceType();
    }

    @Override
    protected int getDefaultBgColor() {
        return 0;
    }
}
