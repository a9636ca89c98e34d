package unnamed;

/**
 * Mirroring of the local front camera; the index is the SDK's CameraMirrorType value.
 */
public enum LocalMirrorType {
    MIRROR_LEFT_RIGHT(0, "mirror left right"),
    MIRROR_NONE(1, "mirror none");

    private final int index;

    private final String description;

    LocalMirrorType(int index, String description) {
        this.index = index;
        this.description = description;
    }

    public int getIndex() {
        return index;
    }

    public String getDescription() {
        return description;
    }
}
