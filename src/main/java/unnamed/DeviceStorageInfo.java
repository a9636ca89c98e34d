/*
 * A storage event with category Storage and type ID "23". Each call builds a summary of the form
 * ram:A,rom:B|ramOriginal:C,romOriginal:D from DeviceInfoUtils.
 */
package unnamed;

import android.content.Context;

public class DeviceStorageInfo extends EventSender {
    public DeviceStorageInfo(Context context, int i) {
        super(context, i);
    }

    @Override
    public EventType getCategory() {
        return EventType.Storage;
    }

    @Override
    public String getSummary() {
        return "ram:" + DeviceInfoUtils.getRam() + ",rom:" + DeviceInfoUtils.getRom() + "|ramOriginal:" + DeviceInfoUtils.getRamOriginal() + ",romOriginal:" + DeviceInfoUtils.getRomOriginal();
    }

    @Override
    public String getTypeId() {
        return "23";
    }
}
