package unnamed;

public interface ItemProvider2 {
    /**
     * Supplies the zoomable page at a position.
     */
    public ZoomChild getItem(int position);

}
