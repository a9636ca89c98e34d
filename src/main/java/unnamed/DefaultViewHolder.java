package unnamed;

/**
 * A BaseViewHolder with no added state or behavior of its own.
 */
class DefaultViewHolder extends BaseViewHolder {
    public DefaultViewHolder() {
        super();
    }
}
