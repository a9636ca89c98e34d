package unnamed;

/**
 * A participant item that opens a further level: it shows the attendee's device icon and a right
 * arrow instead of its own image, and is also offered for external invitees.
 */
public interface ArrowMenuItem extends CheckableItem {
}
