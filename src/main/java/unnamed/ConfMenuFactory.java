package unnamed;

/**
 * Hands out what differs between a normal meeting and a webinar where meetings are listed and
 * shown: NormalConfStrategy or WebinarMenuConfig.
 */
public final class ConfMenuFactory {
    private static final ConfDetailProcessor NORMAL = new NormalConfStrategy();

    private static final ConfDetailProcessor WEBINAR = new WebinarMenuConfig();

    private ConfMenuFactory() {
    }

    public static ConfDetailProcessor of(boolean isWebinar) {
        return isWebinar ? WEBINAR : NORMAL;
    }

    public static ConfDetailProcessor getStrategy(ConfType confType) {
        return of(confType == ConfType.WEBINAR);
    }
}
