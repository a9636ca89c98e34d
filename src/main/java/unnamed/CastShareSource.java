/*
 * Describes one cast or share source by nickname, client id, cast type, camera device type and,
 * optionally, stream id. Equality rests on client id, cast type and camera type only, so name,
 * resolution and stream id never affect it.
 */
package unnamed;

import android.util.Size;

import com.huawei.hwmsdk.enums.CastType;

import java.util.Objects;

public class CastShareSource {
    /**
     * 自己昵称
     */
    private final String name;
    private final long clientId;
    private final CastType castType;
    /**
     * 相机类型，辅流摄像头时用到
     */
    private byte cameraDeviceType;

    /**
     * 分辨率
     */
    private Size resolution = new Size(0, 0);

    /**
     * 辅流流id
     */
    private long streamId;


    /**
     * @param name              用户昵称
     * @param clientId          clientId
     * @param castType          辅流投屏类型
     * @param cameraDeviceType  辅流摄像头类型
     */
    public CastShareSource(String name, long clientId, CastType castType, byte cameraDeviceType) {
        this.name = name;
        this.clientId = clientId;
        this.castType = castType;
        this.cameraDeviceType = cameraDeviceType;
    }

    /**
     * Runs the four-argument constructor first, then sets the stream id, which otherwise stays 0.
     */
    public CastShareSource(String name, long clientId, CastType castType, byte cameraDeviceType, long streamId) {
        this(name, clientId, castType, cameraDeviceType);
        this.streamId = streamId;
    }

    public CastType getCastType() {
        return castType;
    }
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CastShareSource that = (CastShareSource) o;
        // Same client and cast type but camera type 1 versus 2 gives unequal sources.
        return clientId == that.clientId && castType == that.castType && cameraDeviceType == that.cameraDeviceType;
    }

    @Override
    public int hashCode() {
        // Camera type is left out, which still agrees with equals: equal sources share client id
        // and cast type, so their hashes match.
        return Objects.hash(clientId, castType);
    }

    @Override
    public String toString() {
        // Resolution starts as 0x0.
        return "CastShareSource{" +
                "name='" + name + '\'' +
                ", clientId=" + clientId +
                ", castType=" + castType +
                ", cameraDeviceType=" + cameraDeviceType +
                ", resolution=" + resolution +
                ", streamId=" + streamId +
                '}';
    }
}
