package unnamed;

import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.List;

/**
 * What differs between a normal meeting (NormalConfStrategy) and a webinar (WebinarMenuConfig) on
 * the meeting list, the detail page and its attendee page. The int getters return resource ids.
 */
public interface ConfDetailProcessor {
    /** The icon of the navigation bar's menu button. */
    int getCount();

    /** The meeting-type icon of the meeting list. */
    int getIconRes();

    /** The media-type icon of a video meeting on the detail page. */
    int getVideoIconRes();

    /** The title of the detail page. */
    int getTitleRes();

    /** The label of the attendee row on the detail page. */
    int getAttendeeTitle();

    /** The title of the attendee page, a format string that takes the number of attendees. */
    int getAttendeeTitleResId();

    int getGuestPwdTitle();

    int getJoinBtnTextRes();

    /** The title of the QR code page. */
    int getMuteState();

    /** The tip under the QR code. */
    int getStatus();

    boolean isShowAllowIncoming();

    boolean isShowRecord();

    /** The attendees the detail page lists. */
    List filterAttendees(List attendees);

    /** The rows of the detail page's menu, each tagged with its action. */
    List buildMenu(ConfDetail confDetail);
}
