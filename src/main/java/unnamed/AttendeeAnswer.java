/*
 * Read-only pair of an answer type and the attendee information it goes with, exposed through two
 * plain getters.
 */
package unnamed;

import com.huawei.hwmsdk.enums.AnswerType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class AttendeeAnswer {

    private AnswerType answerType;

    private AttendeeInfo attendeeInfo;

    public AnswerType getAnswerType() {
        return answerType;
    }

    public AttendeeInfo getAttendeeInfo() {
        return attendeeInfo;
    }
}
