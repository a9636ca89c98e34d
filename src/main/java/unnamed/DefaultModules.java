/*
 * Selector preset that assigns one provider each for voice, video and webinar sources on
 * construction.
 */
package unnamed;

public final class DefaultModules extends MediaSourceSelector {
    public DefaultModules() {
        this.setVoiceSource(new SettingsMenuProvider());
        this.setVideoSource(new ConfSettingsProvider());
        this.setWebinarSource(new ConfSettingMenuProvider());
    }
}
