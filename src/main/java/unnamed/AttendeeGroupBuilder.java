package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Attendee grouping logic builder
 */
public class AttendeeGroupBuilder implements AttendeeGrouping {
    private static final String TAG = "fc2";

    @Override
    public List groupAttendees(List allAttendees) {
        if (allAttendees != null && !allAttendees.isEmpty()) {
            int attendeeCount = allAttendees.size();
            List groupedPages = new ArrayList();

            AttendeeItem selfAttendeeItem = buildSelfAttendee();
            int attendeesPerPage = ConfAudioManager.getInstance().getAttendeesPerPage();

            int pageNumber = 1;
            int attendeeIndex = 1;
            while (attendeeIndex < attendeeCount) {
                List<AttendeeItem> pageAttendees = new ArrayList();
                // Add self attendee item
                pageAttendees.add(selfAttendeeItem);

                for (int i = 1; i < attendeesPerPage && attendeeIndex < attendeeCount; i++) {
                    AttendeeInfo attendeeInfo = (AttendeeInfo) allAttendees.get(attendeeIndex);
                    AttendeeItem pageAttendee = new AttendeeItem();
                    pageAttendee.setUserId(attendeeInfo.getUserId());
                    pageAttendee.setSelf(false);
                    pageAttendees.add(pageAttendee);

                    attendeeIndex++;
                }

                AttendeePage page = new AttendeePage(pageAttendees, pageNumber);
                groupedPages.add(page);
                pageNumber++;
            }

            return groupedPages;
        } else {
            ErrorLogHelper.logFatal(TAG, " attendeeSet is empty ");
            return Collections.emptyList();
        }
    }

    private AttendeeItem buildSelfAttendee() {
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        AttendeeItem attendeeItem = new AttendeeItem();
        attendeeItem.setSelf(true);
        // Check if selfInfo is not null before accessing its properties
        if (selfInfo != null) {
            attendeeItem.setUserId(selfInfo.getUserId());
        }
        return attendeeItem;
    }
}
