/*
 * Declares the callbacks a language-channel screen gets on top of JoinConfView: conference state
 * and end, speaking, listen and original channel text, loading and countdown, tips and errors, and
 * dialog dismissal.
 */
package unnamed;

public interface LanguageChannelCallback extends JoinConfView {

    void onConfStateChanged(String status, boolean isDataConf);

    void showSpeakingLanguage(String language);

    void showListenChannel(String channel);

    void showOriginalChannel(String channel);

    void showLoading();

    void hideLoading();

    void setCountdown(long endTime);

    void onLanguageChannelChanged();

    void onOriginalVoiceChanged();

    void onCountdownFinished();

    void showErrorMessage(String message);

    void showTip(String tip);

    void dismissDialog();

    void onConfEnded();

    void showConfName(String name);

    void onAiInterpretChanged();
}
