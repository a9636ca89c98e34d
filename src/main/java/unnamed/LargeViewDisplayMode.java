/*
 * Holds one display-layout value and three ObjectPair layers, each pair read as a large view and a
 * small view. toString prints all four layers.
 */
package unnamed;

public class LargeViewDisplayMode {
    private DisplayLayerController.DisplayLayout layer1;
    private ObjectPair layer2;
    private ObjectPair layer3;
    private ObjectPair layer4;

    public DisplayLayerController.DisplayLayout getLayer1() {
        return this.layer1;
    }

    public ObjectPair getLayer4() {
        return this.layer4;
    }

    public ObjectPair getLayer2() {
        return this.layer2;
    }

    public ObjectPair getLayer3() {
        return this.layer3;
    }

    public void setLayer1(DisplayLayerController.DisplayLayout displayLayout) {
        this.layer1 = displayLayout;
    }

    public void setLayer4(ObjectPair pair) {
        this.layer4 = pair;
    }

    public void setLayer2(ObjectPair pair) {
        this.layer2 = pair;
    }

    public void setLayer3(ObjectPair pair) {
        this.layer3 = pair;
    }

    /**
     * Reads getFirst and getSecond of layers 2 to 4, so all three layers must be set before this
     * is called.
     */
    @Override
    public String toString() {
        return "LargeViewDisplayMode{ 1 layer = " + this.layer1 + ", 2 layer = [largeView : " + this.layer2.getFirst() + " smallView : " + this.layer2.getSecond() + "], 3 layer = [largeView : " + this.layer3.getFirst() + ", smallView : " + this.layer3.getSecond() + "], 4 layer = [largeView : " + this.layer4.getFirst() + ", smallView : " + this.layer4.getSecond() + "]}";
    }
}
