package unnamed;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Dispatcher thread of the 5G kit client: replies posted by the agent's callback are handed to
 * callback in order while running is set.
 */
public class Heartbeat extends Thread {
    private static volatile Heartbeat instance;

    public volatile boolean running;

    public volatile AgentCallback callback;

    private final LinkedBlockingQueue<InteractionResponse> queue = new LinkedBlockingQueue<>();

    public static synchronized Heartbeat getInstance() {
        if (instance == null) {
            instance = new Heartbeat();
        }
        return instance;
    }

    /**
     * Stops the given dispatcher and puts a fresh one, with the same callback, in its place.
     */
    public static synchronized Heartbeat reset(Heartbeat old) {
        Heartbeat fresh = new Heartbeat();
        if (old != null) {
            old.running = false;
            old.interrupt();
            fresh.callback = old.callback;
        }
        instance = fresh;
        return fresh;
    }

    public void post(InteractionResponse response) {
        if (response != null) {
            queue.offer(response);
        }
    }

    @Override
    public void run() {
        while (running) {
            try {
                InteractionResponse response = queue.poll(1, TimeUnit.SECONDS);
                AgentCallback cb = callback;
                if (response != null && cb != null) {
                    cb.onResponse(response);
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                HmsLogger.logError("heartbeat dispatch exception " + e.getMessage());
            }
        }
    }
}
