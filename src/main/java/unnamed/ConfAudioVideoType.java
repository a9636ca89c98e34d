package unnamed;

/**
 * Audio-only or video meeting; the id is the SDK's ConfMediaType value.
 */
public enum ConfAudioVideoType {
    CONF_AUDIO(0, "audio"),
    CONF_VIDEO(1, "video");

    private final int id;

    /** Marks a media type choice in a popup list (its item type). */
    private final String description;

    ConfAudioVideoType(int id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
}
