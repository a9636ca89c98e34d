package unnamed;

/**
 * A ChatMsgHolder with no added state or behavior of its own.
 */
class DefaultViewHolder extends ChatMsgHolder {
    public DefaultViewHolder() {
        super();
    }
}
