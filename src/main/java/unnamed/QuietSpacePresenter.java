/*
 * Maps each ConfAudioState to a handler and hands work to the handler matching QuietSpaceManager's
 * current state. On a click, that handler picks the next state, the manager stores it, and the
 * panel is redrawn.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Drives the quiet space panel of the meeting screen from QuietSpaceManager's state: off (also
 * while the meeting audio is shared), on, or recording the voiceprint.
 */
public class QuietSpacePresenter {
    private final CallInfoView view;
    private final Map<ConfAudioState, QuietSpaceBaseState> states = new EnumMap<>(ConfAudioState.class);

    public QuietSpacePresenter(CallInfoView view) {
        this.view = view;
        // DISABLED and UNAVAILABLE share this one handler instance.
        QuietSpaceBaseState disabled = new QuietSpaceDisabledStateHandler();
        states.put(ConfAudioState.DISABLED_STATE, disabled);
        states.put(ConfAudioState.UNAVAILABLE_STATE, disabled);
        states.put(ConfAudioState.ENABLED_STATE, new QuietSpaceComponent2());
        states.put(ConfAudioState.RECORDING_STATE, new QuietSpaceStatePresenter());
    }

    private QuietSpaceBaseState currentState() {
        ConfAudioState state = QuietSpaceManager.getInstance().getQuietSpaceState();
        QuietSpaceBaseState handler = states.get(state);
        // Any state without a handler, including null, falls back to the disabled handler.
        return handler != null ? handler : states.get(ConfAudioState.DISABLED_STATE);
    }

    public void updateState() {
        currentState().refreshView(null, view);
    }

    public void onOpenOrCloseClick() {
        ConfAudioState next = currentState().changeState(view);
        // A null result leaves the manager's state unchanged, but the view is redrawn either way.
        if (next != null) {
            QuietSpaceManager.getInstance().setQuietSpaceState(next);
        }
        updateState();
    }

    public void onAudioDeviceChanged() {
        updateState();
    }
}
