package unnamed;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

/**
 * Receives the replies that the 5G kit agent sends after start, handed on by Heartbeat.
 */
public interface AgentCallback {
    void onResponse(InteractionResponse response);
}
