package unnamed;

import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;

/**
 * Receives the connection codes of the 5G kit agent (0 when bound, 20-23 on bind failures).
 */
public interface ResponseListener {
    void onResponse(InteractionResponse response);
}
