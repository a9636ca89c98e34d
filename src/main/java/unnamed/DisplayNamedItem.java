/*
 * Adds a display name to MeetingInvitationInfo and turns the item into a ParticipantModel through
 * toBuilder.
 */
package unnamed;

public class DisplayNamedItem extends MeetingInvitationInfo {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public ParticipantModel toBuilder() {
        ParticipantModel model = new ParticipantModel();
        // Copies the name, password, join URL and pin code, and always sets an empty description.
        model.setName(getDisplayName()).setPassword(getPassword()).setJoinUrl(getJoinUrl()).setPinCode(getPinCode()).setDescription("");
        return model;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public DisplayNamedItem(String uuid) {
        super(uuid);
    }
}
