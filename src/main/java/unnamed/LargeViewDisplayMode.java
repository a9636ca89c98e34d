package unnamed;

/**
 * Layer 1 holds a layout. Layers 2 to 4 each hold a pair whose first item is the large view and
 * whose second is the small view.
 */
public class LargeViewDisplayMode {
    private LargeViewLayouts.DisplayLayout layer1;
    private ViewPair layer2;
    private ViewPair layer3;
    private ViewPair layer4;

    public LargeViewLayouts.DisplayLayout getLayer1() {
        return this.layer1;
    }

    public ViewPair getLayer4() {
        return this.layer4;
    }

    public ViewPair getLayer2() {
        return this.layer2;
    }

    public ViewPair getLayer3() {
        return this.layer3;
    }

    public void setLayer1(LargeViewLayouts.DisplayLayout displayLayout) {
        this.layer1 = displayLayout;
    }

    public void setLayer4(ViewPair pair) {
        this.layer4 = pair;
    }

    public void setLayer2(ViewPair pair) {
        this.layer2 = pair;
    }

    public void setLayer3(ViewPair pair) {
        this.layer3 = pair;
    }

    /**
     * Dereferences layers 2 to 4, so all three must be set before this is called.
     */
    @Override
    public String toString() {
        return "LargeViewDisplayMode{ 1 layer = " + this.layer1 + ", 2 layer = [largeView : " + this.layer2.getFirst() + " smallView : " + this.layer2.getSecond() + "], 3 layer = [largeView : " + this.layer3.getFirst() + ", smallView : " + this.layer3.getSecond() + "], 4 layer = [largeView : " + this.layer4.getFirst() + ", smallView : " + this.layer4.getSecond() + "]}";
    }
}
