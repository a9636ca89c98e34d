package unnamed;

/**
 * Audio-only or video meeting; the id is the SDK's ConfMediaType value.
 */
public enum ConfAudioVideoType {
    CONF_AUDIO(0),
    CONF_VIDEO(1);

    private final int id;

    ConfAudioVideoType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
