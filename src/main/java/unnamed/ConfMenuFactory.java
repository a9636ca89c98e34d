package unnamed;

/**
 * What differs between a normal meeting and a webinar where meetings are listed: the icon of a
 * video meeting and the title of the attendee list.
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

    public static ConfMenuFactory getStrategy(ConfType confType) {
        return of(confType == ConfType.WEBINAR);
    }

    public int getIconRes() {
        return webinar ? DrawableResources.hwmconf_type_webinar_img : DrawableResources.hwmconf_type_video_img;
    }

    /**
     * A format string that takes the number of attendees.
     */
    public int getAttendeeTitleResId() {
        return webinar ? HwmconfStringIds.hwmconf_webinar_participant_title_and_num
            : HwmconfStringIds.hwmconf_participant_title_and_num;
    }
}
