/*
 * Operations an interaction agent exposes: start with a context, an AgentCallback, a
 * ResponseListener and a client id, then support checks and sends for an InteractionArg, an
 * activity query, and release.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;

public interface InteractionAgent {
    boolean isActive();

    void release();

    boolean isSupported(InteractionArg interactionArg);

    boolean send(InteractionArg interactionArg);

    boolean start(Context context, AgentCallback callback, ResponseListener responseListener, int clientId);
}
