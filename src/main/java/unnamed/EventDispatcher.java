/*
 * Keeps one static list of push listeners shared by all callers. notifyListeners calls onPush with
 * the type and message on each registered listener in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    public static final List listeners = new ArrayList<>();

    /**
     * 注册监听器
     */
    public static void addListener(PushListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice.
        listeners.add(listener);
    }

    /**
     * 通知监听器
     * @param message 消息内容
     */

    public static void notifyListeners(String messageType,String message) {
        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                ((PushListener) listeners.get(i)).onPush(messageType,message);
            }
        }
    }
}
