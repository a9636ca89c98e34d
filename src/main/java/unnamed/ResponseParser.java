/*
 * Declares a single conversion from a ServerResponse to an untyped result, which may fail with an
 * IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * 响应解析
 */
public interface ResponseParser {
    Object parseResponse(ServerResponse serverResponse) throws IOException;
}
