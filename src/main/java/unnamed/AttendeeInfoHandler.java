package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Opens what belongs to an attendee (by default the profile page).
 */
public interface AttendeeInfoHandler {
    void handle(AttendeeInfo attendeeInfo);
}
