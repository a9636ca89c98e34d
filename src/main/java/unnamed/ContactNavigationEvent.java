package unnamed;

/**
 * Asks the home page for one of its tabs: posted on the way back from a meeting or a login, and
 * handled by HomeScanHandler.
 */
public class ContactNavigationEvent {
    public enum Tab {
        CONF("conf"),
        CONTACT("contact");

        private final String name;

        Tab(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Tab tab;

    public ContactNavigationEvent(Tab tab) {
        this.tab = tab;
    }

    public Tab getTab() {
        return tab;
    }

    /**
     * True when the contacts tab is asked for.
     */
    public boolean isShowing() {
        return tab == Tab.CONTACT;
    }
}
