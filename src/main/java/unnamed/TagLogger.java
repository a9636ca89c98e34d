/*
 * Static logging front end. Each level method can wrap the message with a tag prefix, then hands
 * it to one TextSender that is created when the class loads.
 */
package unnamed;

/**
 * Each level maps to one TextSender method: debug to sendAt, verbose to sendPlain, error to
 * sendEmoji, info to sendLink, warn and fatal to sendCode.
 */
public final class TagLogger {
	private static final StringBuffer tagPrefix = new StringBuffer("");
	private static final TextSender logger;

	private TagLogger() {
	}

	public static void debug(String message) {
		// With a non-empty tagPrefix, the text becomes "[" + prefix + "]" + message, so prefix
		// "Net" and "down" give "[Net]down". An empty prefix passes the message unchanged. The
		// other levels build it the same way.
		String logMessage = (tagPrefix == null || tagPrefix.length() == 0) ? message : ("[" + tagPrefix.toString() + "]" + message);
		TextSender textSender = logger;
		textSender.sendAt(logMessage);
	}

	public static void verbose(String message) {
		StringBuffer stringBuffer = tagPrefix;
		if (stringBuffer != null && stringBuffer.length() != 0) {
			message = "[" + tagPrefix.toString() + "]" + message;
		}
		logger.sendPlain(message);
	}

	public static void error(String message) {
		String logMessage = (tagPrefix == null || tagPrefix.length() == 0) ? message : ("[" + tagPrefix.toString() + "]" + message);
		TextSender textSender = logger;
		textSender.sendEmoji(logMessage);
	}

	public static void info(String message) {
		String logMessage = (tagPrefix == null || tagPrefix.length() == 0) ? message : ("[" + tagPrefix.toString() + "]" + message);
		TextSender textSender = logger;
		textSender.sendLink(logMessage);
	}

	public static void warn(String message) {
		String logMessage = (tagPrefix == null || tagPrefix.length() == 0) ? message : ("[" + tagPrefix.toString() + "]" + message);
		TextSender textSender = logger;
		textSender.sendCode(logMessage);
	}

	/**
	 * Fatal uses sendCode like warn, so the two levels reach the sender identically.
	 */
	public static void fatal(String message) {
		String logMessage = (tagPrefix == null || tagPrefix.length() == 0) ? message : ("[" + tagPrefix.toString() + "]" + message);
		TextSender textSender = logger;
		textSender.sendCode(logMessage);
	}

	static {
		// Runs at class initialization, so the sender exists, named after this class, before any
		// level method runs.
		String simpleName = TagLogger.class.getSimpleName();
		logger = new TextSender(simpleName);
	}
}
