package unnamed;

import java.util.List;

/**
 * The default virtual-background images a host app sets, and whether they replace the built-in
 * ones or are added to them.
 */
public class VirtualBgDefaultParam {
    private VrbkImageMode mode;
    private List<TokenPair> images;

    public VrbkImageMode getMode() {
        return mode;
    }

    public VirtualBgDefaultParam setMode(VrbkImageMode mode) {
        this.mode = mode;
        return this;
    }

    public List<TokenPair> getImages() {
        return images;
    }

    public VirtualBgDefaultParam setImages(List<TokenPair> images) {
        this.images = images;
        return this;
    }
}
