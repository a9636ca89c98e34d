package unnamed;

public interface ItemProvider2 {
    /**
     * Supplies the ListItem at a position.
     */
    public ListItem getItem(int position);

}
