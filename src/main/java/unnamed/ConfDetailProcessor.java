package unnamed;

import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.List;

/**
 * What differs between a normal meeting (NormalConfStrategy) and a webinar (WebinarMenuConfig) on
 * the meeting list, the detail page and its attendee page: resource ids of icons, titles and
 * labels, two flags, the attendees listed and the rows of the detail page's menu.
 */
public interface ConfDetailProcessor {

	int getAttendeeTitleResId();

	int getTitleRes();

	List filterAttendees(List list);

	int getIconRes();

	int getVideoIconRes();

	boolean isSchedulerVisible();

	boolean isShowAllowIncoming();

	int getAttendeeTitle();

	int getGuestPwdTitle();

	int getCount();

	int getJoinBtnTextRes();

	int getMediaType();

	List buildMenu(ConfDetail confDetail);

	int getJoinByScanText();
}
