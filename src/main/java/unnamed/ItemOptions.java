package unnamed;

/**
 * 设置项：设置项的具体信息和状态
 */
public class ItemOptions extends BaseItem {
    private String title;
    private boolean visible;
    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setters return this so calls can be chained. Unset flags stay false and the title stays
     * null.
     */
    public ItemOptions setTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ItemOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
