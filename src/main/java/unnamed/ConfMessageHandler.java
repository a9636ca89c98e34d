/*
 * Process-wide dispatcher that keeps, for each integer message id, an ordered list of
 * ViewDataListener objects. It delivers a message by wrapping listener, id and data in a TaskEntry
 * and sending it through the shared ViewDataHandler. initHandler must run before dispatchMessage,
 * post or postDelayed, since all three drop their work while the handler is null. Registration,
 * removal and dispatch lock on the single instance, while post and postDelayed read the handler
 * field without the lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfMessageHandler
{
    private static final String TAG = "os0";

    /**
     * Keys are boxed message ids: the int passed to registerListener autoboxes to the same Integer
     * key that dispatchMessage looks up.
     */
    private Map listenerMap;

    private ViewDataHandler handler;

    private ConfMessageHandler()
    {
        ErrorLogHelper.logError(TAG, " ConfMsgHandler " + this);
        listenerMap = new HashMap();
    }

    public static ConfMessageHandler getInstance()
    {
        return InstanceHolder.get();
    }

    public synchronized ViewDataHandler getHandler()
    {
        return handler;
    }

    public synchronized void initHandler()
    {
        if (handler == null)
        {
            handler = new ViewDataHandler();
        }
    }

    public synchronized void dispatchMessage(Integer msgId, Object msgData)
    {
        List listeners = (List)listenerMap.get(msgId);
        if (listeners == null)
        {
            return;
        }

        Handler dispatchhandler = handler;
        Iterator<ViewDataListener> iterator = listeners.iterator();
        while (iterator.hasNext())
        {
            ViewDataListener listener = iterator.next();
            if (listener == null)
            {
                continue;
            }

            TaskEntry taskEntry = new TaskEntry(listener, msgId, msgData);
            Message msg = Message.obtain();
            msg.obj = taskEntry;
            // Without a handler every listener is skipped, so a dispatch before initHandler
            // delivers nothing.
            if (dispatchhandler == null)
            {
                continue;
            }

            dispatchhandler.sendMessage(msg);
        }
    }

    public void post(Runnable runnable)
    {
        Handler postHandler = handler;
        if (postHandler != null)
        {
            postHandler.post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis)
    {
        Handler handlerTemp = handler;
        if (handlerTemp != null)
        {
            handlerTemp.postDelayed(runnable, delayMillis);
        }
    }

    public synchronized void registerListener(int msgId, ViewDataListener listener)
    {
        List listeners = (List)listenerMap.get(msgId);
        if (listeners == null)
        {
            listeners = new ArrayList();
            listenerMap.put(msgId, listeners);
        }

        // contains compares with equals, so registering the same listener twice under one id keeps
        // a single entry.
        if (listeners.contains(listener))
        {
            return;
        }

        listeners.add(listener);
    }

    /**
     * Removes the listener from every id's list, matching by reference identity and only the first
     * occurrence in each list; lists left empty stay in the map.
     */
    public synchronized void unregisterListener(ViewDataListener listener)
    {
        Iterator iterator = listenerMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            Object entry = iterator.next();
            List listeners = (List)((Map.Entry)entry).getValue();
            int index = -1;
            for (int i = 0; i < listeners.size(); i++)
            {
                if (listener == listeners.get(i))
                {
                    index = i;
                    break;
                }
            }
            if (index != -1)
            {
                listeners.remove(index);
            }
        }
    }

    /**
     * The JVM builds INSTANCE when this holder class is first initialized, on the first
     * getInstance call, so the instance is created once without explicit locking.
     */
    private static class InstanceHolder
    {
        private static final ConfMessageHandler INSTANCE = new ConfMessageHandler();

        static ConfMessageHandler get()
        {
            return INSTANCE;
        }
    }
}
