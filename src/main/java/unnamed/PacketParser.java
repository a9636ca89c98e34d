/*
 * Turns a push packet into the processing step for its message type, then fills that step from the
 * packet payload through PacketSecurity.deserialize. A packet marked to be skipped yields null,
 * and so does a type with no case.
 */
package unnamed;

import android.content.Context;

public abstract class PacketParser {

    public static ProcessingStep parse(Context context, PushPacket packet) throws EncodingException {
        if (packet.shouldSkip()) {
            return null;
        }
        byte[] payload = packet.getPayload();
        // Deserialization runs only when a handler was created; parse declares EncodingException,
        // so failures reach the caller instead of being caught here.
        ProcessingStep packetHandler = createHandler(packet.getMessageType(), packet.notificationFlag);
        if (packetHandler != null) {
            PacketSecurity.deserialize(packetHandler, payload);
        }
        return packetHandler;
    }

    private static ProcessingStep createHandler(MessageType messageType, boolean notificationFlag) {
        ProcessingStep packetHandler = null;
        // Registration, Notification and Command assign a handler and break, while the other cases
        // return directly, and both routes hand the handler to the caller. A null messageType
        // makes this enum switch throw NullPointerException.
        switch (messageType) {

            case Registration:
                packetHandler = new RegistrationHandler();
                break;
            case UnRegistration:
                return new UnRegistrationHandler();
            case Subscription:
                return new SubscriptionHandler();
            case UnSubscription:
                return new UnSubscriptionHandler();
            case SendMessage:
                return new SendMessageHandler();
            case AckMessage:
                return new AckMessageHandler();
            case SetConfig:
                return new ConfigHandler();
            case ReportFeedback:
                return new ReportFeedbackHandler();
            case Notification:
                // Notifications get a NotificationHandler when the packet's notificationFlag is
                // set; otherwise they get a DefaultNotificationHandler with its own flag set to
                // true.
                if (notificationFlag) {
                    packetHandler = new NotificationHandler();
                } else {
                    packetHandler = new DefaultNotificationHandler();
                    ((DefaultNotificationHandler) packetHandler).setFlag(true);
                }
                break;
            // Command packets reuse the same ConfigHandler type as SetConfig.
            case Command:
                packetHandler = new ConfigHandler();
                break;
        }
        return packetHandler;
    }
    
}
