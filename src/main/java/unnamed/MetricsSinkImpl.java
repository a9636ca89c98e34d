package unnamed;

/**
 * The app's meeting listener; the app reacts to no meeting event through it.
 */
public class MetricsSinkImpl implements MeetingListener {
}
