/*
 * attach takes a MessageContext; onEvent takes an event name and a details map.
 */
package unnamed;

import java.util.Map;

public interface MessageHandler {

    public void attach(MessageContext context);

    public void onEvent(String eventName, Map eventDetails);


}
