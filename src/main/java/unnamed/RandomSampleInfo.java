/*
 * Adds a tag and a sample string to ConferenceJoinOptions, with setters that return this so calls
 * can be chained.
 */
package unnamed;

/**
 * Tag 和随机取样字符串
 *
 */
public class RandomSampleInfo extends ConferenceJoinOptions {

    private String tag;

    private String sample;

    public String getTag() {
        return tag;
    }

    public String getSample() {
        return sample;
    }

    public RandomSampleInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RandomSampleInfo setSample(String sample) {
        this.sample = sample;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the sample's length, never its content or the tag. For example, "abcd" gives
        // " random length: 4", and a null sample gives 0.
        return super.toString() + " random length: " + (sample == null ? 0 : sample.length());
    }
}
