package unnamed;

/**
 * Posted when the host app changes the external invitee list; the participant list is rebuilt.
 */
public class UpdateExternalInviteeEvent {
}
