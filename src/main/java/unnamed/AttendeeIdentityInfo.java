/*
 * Gives attendee records a value identity made of user UUID, numeric user id and client device
 * type, with hashCode built from the same three fields so equal records hash alike; toString shows
 * only role and user id.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Objects;

public class AttendeeIdentityInfo extends AttendeeInfo {
    @Override
    public boolean equals(Object obj) {
        // Accepts any AttendeeInfo, not only this subclass, and rejects null before the cast.
        if (!(obj instanceof AttendeeInfo)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        AttendeeInfo that = (AttendeeInfo) obj;
        return TextUtils.equals(this.getUserUuid(), that.getUserUuid())
            && this.getUserId() == that.getUserId()
            && this.getClientDeviceType().equals(that.getClientDeviceType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getUserUuid(), this.getUserId(), this.getClientDeviceType());
    }

    @Override
    public String toString() {
        return "role: " + this.getRole() + "\n" + "userId: " + this.getUserId();
    }
}
