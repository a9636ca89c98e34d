package unnamed;

/**
 * Posted when the bar of several shares is tapped; its tip closes.
 */
public class MultiShareBarClickEvent {
}
