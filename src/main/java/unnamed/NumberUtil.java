package unnamed;


/**
 * Tells numbers of meeting-room devices from those of people.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * Room devices register numbers that start with "+99" (or "99") and carry only digits.
     */
    public static boolean isDeviceNumber(String number) {
        String digits = number.startsWith("+") ? number.substring(1) : number;
        return digits.startsWith("99") && StringHelper.isDigits(digits);
    }
}
