package unnamed;

/**
 * What differs between a normal meeting and a webinar where meetings are listed: for now the
 * icon of a video meeting.
 */
public final class ConfMenuFactory {
    private static final ConfMenuFactory NORMAL = new ConfMenuFactory(false);

    private static final ConfMenuFactory WEBINAR = new ConfMenuFactory(true);

    private final boolean webinar;

    private ConfMenuFactory(boolean webinar) {
        this.webinar = webinar;
    }

    public static ConfMenuFactory of(boolean isWebinar) {
        return isWebinar ? WEBINAR : NORMAL;
    }

    public int getIconRes() {
        return webinar ? DrawableResources.hwmconf_type_webinar_img : DrawableResources.hwmconf_type_video_img;
    }
}
