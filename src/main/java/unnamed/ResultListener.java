/*
 * Callback contract for completion, data changes, loaded lists and error messages.
 */
package unnamed;

import java.util.List;

public interface ResultListener {
    void onFinished();
    void onDataChanged(String str1, String str2, String str3, int i);
    void onListLoaded(List list);
    void onError(String str);
}
