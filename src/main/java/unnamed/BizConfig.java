package unnamed;

import java.io.Serializable;

/**
 * The business part of the server configuration: meeting limits, chat limits and the free
 * account offer texts.
 */
public class BizConfig implements Serializable {
    private static final long serialVersionUID = -2450906431962262183L;

    private ConferenceConfig conf;
    private ImConfig im;
    private PlanConfig freeAccountAd;

    public ConferenceConfig getConf() {
        return conf == null ? new ConferenceConfig() : conf;
    }

    public ImConfig getIm() {
        return im == null ? new ImConfig() : im;
    }

    public PlanConfig getFreeAccountAd() {
        return freeAccountAd == null ? new PlanConfig() : freeAccountAd;
    }
}
