package unnamed;

/**
 * How new chat messages are shown in the meeting, stored by its id under "chat_message_remind";
 * the ids are the positions in the meeting settings' message mode menu.
 */
public enum ChatRemindType {
    BULLET_SCREEN(0),
    CHAT_BUBBLE(1),
    NOT_REMIND(2);

    private final int id;

    ChatRemindType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
