/*
 * Holds one power-statistics record of thirteen optional fields and converts it to and from the
 * protobuf wire format through ProtoWriter and ProtoReader. Each setter stores a value and raises
 * that field's presence flag. writeTo and computeSerializedSize handle only flagged fields, in
 * field-number order 1 to 13. mergeFrom reads tags and calls the same setters until tag 0 or an
 * unknown field that parseUnknownField rejects. getSerializedSize caches the measured size in
 * cachedSize, and setters return this so a record can be built by chaining.
 */
package unnamed;

import java.io.IOException;

public final class PowerStatsMessage extends ProtoMessage {
    /**
     * Presence flags, raised by each setter even when the value equals its default; serialization
     * consults only these, so setRetries(0) still writes field 10.
     */
    private boolean hasKind;
    private boolean hasSessionId;
    private boolean hasName;
    private boolean hasTitle;
    private boolean hasDuration;
    private boolean hasUrl;
    private boolean hasHost;
    private boolean hasPath;
    private boolean hasPayload;
    private boolean hasRetries;
    private boolean hasLevel;
    private boolean hasStatus;
    private boolean hasPriority;
    /**
     * Defaults returned by the getters while the matching flag is false; they are never serialized
     * unless set explicitly.
     */
    private int kind = 0;
    private String sessionId = "";
    private String name = "";
    private String title = "";
    private int duration = 0;
    private String url = "";
    private String host = "";
    private String path = "";
    private PowerStatsPayload payload = null;
    private int retries = 0;
    private ProtoBytes level = ProtoBytes.EMPTY;
    private ProtoBytes status = ProtoBytes.EMPTY;
    private int priority = 0;
    /**
     * -1 means not yet computed; only computeSerializedSize assigns it, and no setter resets it.
     */
    private int cachedSize = -1;

    /**
     * Fluent setter: marks the field present and returns this; string setters store whatever
     * reference they get, null included.
     */
    public PowerStatsMessage setTitle(String str) {
        this.hasTitle = true;
        this.title = str;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasName() {
        return this.hasName;
    }

    public int getDuration() {
        return this.duration;
    }

    public PowerStatsMessage setPriority(int i) {
        this.hasPriority = true;
        this.priority = i;
        return this;
    }

    public PowerStatsMessage setUrl(String str) {
        this.hasUrl = true;
        this.url = str;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean hasTitle() {
        return this.hasTitle;
    }

    public int getRetries() {
        return this.retries;
    }

    public PowerStatsMessage setHost(String str) {
        this.hasHost = true;
        this.host = str;
        return this;
    }

    public String getHost() {
        return this.host;
    }

    public boolean hasDuration() {
        return this.hasDuration;
    }

    public int getPriority() {
        return this.priority;
    }

    public PowerStatsMessage setPath(String str) {
        this.hasPath = true;
        this.path = str;
        return this;
    }

    public String getPath() {
        return this.path;
    }

    public boolean hasUrl() {
        return this.hasUrl;
    }

    public boolean hasHost() {
        return this.hasHost;
    }

    public boolean hasPath() {
        return this.hasPath;
    }

    public boolean hasPayload() {
        return this.hasPayload;
    }

    public boolean hasRetries() {
        return this.hasRetries;
    }

    public boolean hasLevel() {
        return this.hasLevel;
    }

    public boolean hasStatus() {
        return this.hasStatus;
    }

    public boolean hasPriority() {
        return this.hasPriority;
    }

    @Override
    public int getSerializedSize() {
        // Measures once and then reuses the value, so a size read before later setter calls stays
        // the same until computeSerializedSize runs again.
        if (this.cachedSize < 0) {
            computeSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public void writeTo(ProtoWriter protoWriter) throws IOException {
        // Each branch here must use the same field number and encoding as its branch in
        // computeSerializedSize, e.g. retries as int32 under 10 in both, or the cached size won't
        // match the bytes written.
        if (hasKind()) {
            protoWriter.writeUInt32(1, getKind());
        }
        if (hasSessionId()) {
            protoWriter.writeString(2, getSessionId());
        }
        if (hasName()) {
            protoWriter.writeString(3, getName());
        }
        if (hasTitle()) {
            protoWriter.writeString(4, getTitle());
        }
        if (hasDuration()) {
            protoWriter.writeInt32(5, getDuration());
        }
        if (hasUrl()) {
            protoWriter.writeString(6, getUrl());
        }
        if (hasHost()) {
            protoWriter.writeString(7, getHost());
        }
        if (hasPath()) {
            protoWriter.writeString(8, getPath());
        }
        if (hasPayload()) {
            // The payload goes out as an embedded, length-delimited message under field 9.
            protoWriter.writeMessage(9, getPayload());
        }
        if (hasRetries()) {
            protoWriter.writeInt32(10, getRetries());
        }
        if (hasLevel()) {
            protoWriter.writeBytes(11, getLevel());
        }
        if (hasStatus()) {
            protoWriter.writeBytes(12, getStatus());
        }
        if (hasPriority()) {
            protoWriter.writeInt32(13, getPriority());
        }
    }

    @Override
    public int computeSerializedSize() {
        // Sums tag plus value size per present field, e.g. setKind(1) alone gives
        // computeUInt32Size(1, 1): one tag byte plus one varint byte, 2 in all.
        int i = hasKind() ? ProtoWriter.computeUInt32Size(1, getKind()) : 0;
        if (hasSessionId()) {
            i += ProtoWriter.computeStringSize(2, getSessionId());
        }
        if (hasName()) {
            i += ProtoWriter.computeStringSize(3, getName());
        }
        if (hasTitle()) {
            i += ProtoWriter.computeStringSize(4, getTitle());
        }
        if (hasDuration()) {
            i += ProtoWriter.computeInt32Size(5, getDuration());
        }
        if (hasUrl()) {
            i += ProtoWriter.computeStringSize(6, getUrl());
        }
        if (hasHost()) {
            i += ProtoWriter.computeStringSize(7, getHost());
        }
        if (hasPath()) {
            i += ProtoWriter.computeStringSize(8, getPath());
        }
        if (hasPayload()) {
            i += ProtoWriter.computeMessageSize(9, getPayload());
        }
        if (hasRetries()) {
            i += ProtoWriter.computeInt32Size(10, getRetries());
        }
        if (hasLevel()) {
            i += ProtoWriter.computeBytesSize(11, getLevel());
        }
        if (hasStatus()) {
            i += ProtoWriter.computeBytesSize(12, getStatus());
        }
        if (hasPriority()) {
            i += ProtoWriter.computeInt32Size(13, getPriority());
        }
        this.cachedSize = i;
        return i;
    }

    /**
     * Getters return the stored value whatever the flag, so only hasLevel() distinguishes an
     * explicit empty value from the default.
     */
    public ProtoBytes getLevel() {
        return this.level;
    }

    public PowerStatsPayload getPayload() {
        return this.payload;
    }

    public PowerStatsMessage setKind(int i) {
        this.hasKind = true;
        this.kind = i;
        return this;
    }

    public PowerStatsMessage setLevel(ProtoBytes protoBytes) {
        this.hasLevel = true;
        this.level = protoBytes;
        return this;
    }

    @Override
    public PowerStatsMessage mergeFrom(ProtoReader protoReader) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 as a varint, 18 field 2 length-delimited, 104 is 13<<3|0 for priority.
            int b = protoReader.readTag();
            switch (b) {
                // Tag 0 ends parsing and returns the message.
                case 0:
                    return this;
                case 8:
                    // Setters overwrite, so a field seen twice keeps its last value.
                    setKind(protoReader.readUInt32());
                    break;
                case 18:
                    setSessionId(protoReader.readString());
                    break;
                case 26:
                    setName(protoReader.readString());
                    break;
                case 34:
                    setTitle(protoReader.readString());
                    break;
                case 40:
                    setDuration(protoReader.readInt32());
                    break;
                case 50:
                    setUrl(protoReader.readString());
                    break;
                case 58:
                    setHost(protoReader.readString());
                    break;
                case 66:
                    setPath(protoReader.readString());
                    break;
                case 74:
                    // A fresh payload is parsed and replaces any existing one instead of merging
                    // into it.
                    PowerStatsPayload payload = new PowerStatsPayload();
                    protoReader.readMessage(payload);
                    setPayload(payload);
                    break;
                default:
                    // Tags not matched above reach this inner switch, which maps 80, 90, 98 and
                    // 104 to fields 10 to 13.
                    switch (b) {
                        case 80:
                            setRetries(protoReader.readInt32());
                            break;
                        case 90:
                            setLevel(protoReader.readBytes());
                            break;
                        case 98:
                            setStatus(protoReader.readBytes());
                            break;
                        case 104:
                            setPriority(protoReader.readInt32());
                            break;
                        default:
                            // Any other tag goes to parseUnknownField; a false result stops
                            // parsing and returns the message as filled so far.
                            if (parseUnknownField(protoReader, b)) {
                                break;
                            } else {
                                return this;
                            }
                    }
            }
        }
    }

    public PowerStatsMessage setPayload(PowerStatsPayload payload) {
        // Unlike the other setters, null is rejected with NullPointerException, so a true
        // hasPayload always comes with a non-null payload.
        if (payload != null) {
            this.hasPayload = true;
            this.payload = payload;
            return this;
        }
        throw new NullPointerException();
    }

    public PowerStatsMessage setSessionId(String str) {
        this.hasSessionId = true;
        this.sessionId = str;
        return this;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public boolean hasKind() {
        return this.hasKind;
    }

    public ProtoBytes getStatus() {
        return this.status;
    }

    public PowerStatsMessage setDuration(int i) {
        this.hasDuration = true;
        this.duration = i;
        return this;
    }

    public PowerStatsMessage setStatus(ProtoBytes protoBytes) {
        this.hasStatus = true;
        this.status = protoBytes;
        return this;
    }

    public PowerStatsMessage setName(String str) {
        this.hasName = true;
        this.name = str;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasSessionId() {
        return this.hasSessionId;
    }

    public int getKind() {
        return this.kind;
    }

    public PowerStatsMessage setRetries(int i) {
        this.hasRetries = true;
        this.retries = i;
        return this;
    }
}
