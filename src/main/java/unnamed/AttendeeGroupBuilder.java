/*
 * Splits a conference attendee list into numbered pages for a gallery pager, with the local user's
 * entry first on every page. buildPagerEntities reads the page size from BreakoutConfUiState and
 * builds one self entry from NativeSDK. It then walks the list from index 1, so the entry at index
 * 0 is never read and the self entry takes its place.
 */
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
public class AttendeeGroupBuilder implements GalleryPagerStrategy {
    private static final String TAG = "fc2";

    @Override
    public List buildPagerEntities(List allAttendees) {
        if (allAttendees != null && !allAttendees.isEmpty()) {
            int attendeeCount = allAttendees.size();
            List groupedPages = new ArrayList();

            // One instance is shared by every page; it is not copied per page.
            AttendeeEntity selfAttendeeItem = buildSelfAttendee();
            int attendeesPerPage = BreakoutConfUiState.getInstance().getCpuLevel();

            int pageNumber = 1;
            int attendeeIndex = 1;
            // Example: 7 attendees and a page size of 4 give page 1 = self plus indexes 1 to 3,
            // and page 2 = self plus indexes 4 to 6. With one attendee no page is built, and an
            // empty list returns without logging. Each pass adds at most size minus 1 entries, so
            // attendeeIndex only advances when getCpuLevel returns more than 1.
            while (attendeeIndex < attendeeCount) {
                List<AttendeeEntity> pageAttendees = new ArrayList();
                // Add self attendee item
                pageAttendees.add(selfAttendeeItem);

                for (int i = 1; i < attendeesPerPage && attendeeIndex < attendeeCount; i++) {
                    AttendeeInfo attendeeInfo = (AttendeeInfo) allAttendees.get(attendeeIndex);
                    AttendeeEntity pageAttendee = new AttendeeEntity();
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

    private AttendeeEntity buildSelfAttendee() {
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        AttendeeEntity attendeeItem = new AttendeeEntity();
        attendeeItem.setSelf(true);
        // Check if selfInfo is not null before accessing its properties
        if (selfInfo != null) {
            attendeeItem.setUserId(selfInfo.getUserId());
        }
        return attendeeItem;
    }
}
