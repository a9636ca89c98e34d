package unnamed;

import java.util.List;

/**
 * A contact picker a host app may hand in as the share session handler that also keeps its own
 * meeting screen current: it is refreshed after invited attendees were added and told the
 * meeting's new details after an edit.
 */
public interface ConfScreenController extends ShareSessionHandler {
    void refresh();

    void updateConfInfo(List<AttendeeModel> attendees, ConfInfo confInfo);
}
