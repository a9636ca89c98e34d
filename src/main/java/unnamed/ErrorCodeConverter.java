package unnamed;

/**
 * Turns an SDK error into the code the open API reports. The open API's codes are the SDK's own
 * SDKERR values, so the code passes unchanged.
 */
public class ErrorCodeConverter {
    public static int convert(int sdkErrorCode) {
        return sdkErrorCode;
    }
}
