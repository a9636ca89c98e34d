package unnamed;

/**
 * Settings of the data conference that CallConfig2 hands out; none are set yet, so
 * CallConfig2.getDataConfig() gives null.
 */
public class DataConfig {
}
