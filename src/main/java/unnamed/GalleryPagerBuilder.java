package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splits attendees into pages of at most cpuLevel entries, numbered from 1, leaving out the self
 * attendee. For example, 7 attendees including self with cpuLevel 4 give pages of 4 and 2.
 */
public class GalleryPagerBuilder implements GalleryPagerStrategy {

    private static final String TAG = "gc2";

    @Override
    public List buildPagerEntities(List participantModels) {
        // Null or empty input returns an empty list.
        if (participantModels == null || participantModels.size() == 0) {
            ErrorLogHelper.logFatal(TAG, " participantModels is empty ");
            return Collections.emptyList();
        }

        ErrorLogHelper.logError(TAG, " getGalleryVideoPagerEntities attendeeSet size: " + participantModels.size());

        int attendeeNumber = participantModels.size();
        int index = 0;
        int pageIndex = 1;

        List<AttendeePage> pagerEntitiesModel = new ArrayList<>();
        int cupLevel = BreakoutConfUiState.getInstance().getCpuLevel();

        while (index < attendeeNumber) {
            List<AttendeeEntity> attendeeVideoModels = new ArrayList<>();
            int i = 0;
            // Needs a positive cpuLevel for index to advance. A trailing self attendee can leave a
            // page empty; a lone self attendee gives one empty page.
            while (i < cupLevel && index < attendeeNumber) {
                AttendeeInfo attendee = (AttendeeInfo) participantModels.get(index);
                if(attendee.getIsSelf()){
                    index++;
                    continue;
                }
                AttendeeEntity videoModel = new AttendeeEntity();
                videoModel.setUserId(attendee.getUserId());
                videoModel.setSelf(false);
                attendeeVideoModels.add(videoModel);
                index++;
                i++;
            }
            AttendeePage attendeePage = new AttendeePage(attendeeVideoModels, pageIndex);
            pageIndex++;
            pagerEntitiesModel.add(attendeePage);
        }
        return pagerEntitiesModel;
    }
}
