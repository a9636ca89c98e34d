/*
 * Bundles a list of ConfSpeaker entries with a speaker count; the count is a separate field rather
 * than the list size, and each setter returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class SpeakerSet {
    private int speakerSize;
    private List<ConfSpeaker> speakers;

    public int getSpeakerSize() {
        return speakerSize;
    }

    public List<ConfSpeaker> getSpeakers() {
        return speakers;
    }

    public SpeakerSet setSpeakerSize(int speakerSize) {
        this.speakerSize = speakerSize;
        return this;
    }

    public SpeakerSet setSpeakers(List<ConfSpeaker> speakers) {
        this.speakers = speakers;
        return this;
    }
}
