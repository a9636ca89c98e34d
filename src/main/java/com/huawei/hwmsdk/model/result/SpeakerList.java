/*
 * Read-only wrapper holding a list of ConfSpeaker entries, null when unset.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Speaker list.
 */
public class SpeakerList {
    private List<ConfSpeaker> speakers;

    public List<ConfSpeaker> getSpeakers() {
        return speakers;
    }
}
