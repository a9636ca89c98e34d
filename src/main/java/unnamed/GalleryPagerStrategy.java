package unnamed;

import java.util.List;

/**
 * Splits the attendees of the gallery view into pages (AttendeePage).
 */
public interface GalleryPagerStrategy {
    List buildPagerEntities(List participantModels);
}
