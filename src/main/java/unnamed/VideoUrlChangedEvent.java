package unnamed;

/**
 * Posted when the address of the experience meeting video changes; the large video shows the new
 * address from ExperienceConfVideoHolder.
 */
public class VideoUrlChangedEvent {
}
