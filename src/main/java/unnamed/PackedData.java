/*
 * Reads a framed byte format whose payload may be gzip-compressed. A frame begins with the four
 * MAGIC bytes, then a 15-byte header in all, then the payload; parse turns such bytes into a
 * PackedData, and bytes without the magic become a type-0 PackedData holding the whole input.
 * Unpacker.decodeWith checks the magic, parses, and decompresses through a Codec only when the
 * frame's type matches that codec's type; otherwise it returns the stored payload, or the input
 * unchanged when the magic is absent.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

public class PackedData {

    public static final byte[] MAGIC = new byte[]{'P', 'U', 'S', 'H'};

    private short version;
    private byte type;
    private int originalSize;
    private byte[] payload;
    /**
     * Frames built without an explicit version get version 1.
     */
    protected PackedData(byte type, int originalSize, byte[] payload) {
        this((short) 1, type, originalSize, payload);
    }

    protected PackedData(short version, byte type, int originalSize, byte[] payload) {
        this.version = version;
        this.type = type;
        this.originalSize = originalSize;
        this.payload = payload;
    }

    public static PackedData create(byte type, int originalSize, byte[] payload) {
        return new PackedData(type, originalSize, payload);
    }

    public static PackedData createWithVersion(short version, byte type, int originalSize, byte[] payload) {
        return new PackedData(version, type, originalSize, payload);
    }

    /**
     * Big-endian header layout: magic, version (short), type (byte), original size (int),
     * payload length (int), followed by the payload. Data without the magic is taken as raw payload.
     */
    public static PackedData parse(byte[] data) {
        if (hasMagic(data)) {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            // Skips the four magic bytes, already checked by hasMagic.
            buffer.getInt();
            short version = buffer.getShort();
            byte type = buffer.get();
            int originalSize = buffer.getInt();
            int payloadLength = buffer.getInt();
            // Data too short for the header makes the reads above throw BufferUnderflowException;
            // here a declared length of 10 with only 8 bytes left also throws, while bytes after
            // the payload are ignored.
            if (payloadLength < 0 || payloadLength > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] payload = new byte[payloadLength];
            buffer.get(payload);

            return createWithVersion(version, type, originalSize, payload);
        } else {
            // Unframed input keeps the same array as payload, with its own length as the original
            // size.
            return create((byte) 0, data.length, data);
        }
    }

    public static boolean hasMagic(byte[] data) {
        return startsWith(MAGIC, data, MAGIC.length);
    }

    public static boolean startsWith(byte[] prefix, byte[] data, int size) {

        // A size larger than either array gives false, so input shorter than four bytes never has
        // the magic; a null array throws.
        if (prefix.length < size || data.length < size) {
            return false;
        } else {
            for (int i = 0; i < size; ++i) {
                if (prefix[i] != data[i]) {
                    return false;
                }
            }

            return true;
        }
    }

    public static final class GzipCodec implements Codec {
        @Override
        public byte getType() {
            return 2;
        }

        @Override
        public byte[] decompress(byte[] data, int originalSize) {
            GZIPInputStream stream = null;

            byte[] result;
            try {
                stream = new GZIPInputStream(new ByteArrayInputStream(data));
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int remaining = originalSize;
                while (remaining > 0) {
                    int count = stream.read(chunk, 0, Math.min(chunk.length, remaining));
                    if (count < 0) {
                        break;
                    }
                    output.write(chunk, 0, count);
                    remaining -= count;
                }
                result = output.toByteArray();
            } catch (IOException e) {
                // A gzip error is reported to the caller as an invalid payload.
                throw new IllegalArgumentException("Invalid gzip payload", e);
            } finally {
                // Closing happens on both success and failure, and a failure while closing is
                // ignored.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        ;
                    }
                }

            }

            return result;
        }
    }

    public abstract static class Unpacker {
        public static final PackedData.PassThroughTag NONE = new PackedData.PassThroughTag();
        public static final PackedData.GzipCodec GZIP = new PackedData.GzipCodec();

        public Unpacker() {
        }

        public static byte[] decode(byte[] data) {
            // Uses the gzip codec, so only type-2 frames are decompressed.
            return decodeWith(data, GZIP);
        }

        public static byte[] decodeWith(byte[] data, Codec codec) {
            if (PackedData.hasMagic(data)) {
                PackedData packed = PackedData.parse(data);
                // Type 0 is never decompressed, even for a codec reporting type 0; a frame of
                // another type comes back as stored, still compressed.
                if (packed.type != 0 && packed.type == codec.getType()) {
                    return codec.decompress(packed.payload, packed.originalSize);
                } else {
                    return packed.payload;
                }
            } else {
                return data;
            }
        }
    }

    /**
     * getType names the frame type a codec handles, and decompress receives the header's original
     * size as the expected output length.
     */
    public interface Codec {
        byte getType();

        byte[] decompress(byte[] data, int originalSize);
    }

    public static final class PassThroughTag {
    }
}
