/*
 * Contract for turning a push Intent of a given type into a push-library BaseMode message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface PushMessageParser {
    BaseMode parsePushMode(Context context, int type, Intent intent);
}
