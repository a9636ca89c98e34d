/*
 * Declares one method, a, mapping a qi2 and a Gson TypeToken to an oy6.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public interface py6 {
    oy6 a(qi2 gson, TypeToken typeToken);
}
