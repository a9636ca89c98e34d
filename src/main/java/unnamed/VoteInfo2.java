/*
 * Serializable holder for a vote's id, state and content, with plain getters and setters; all
 * three fields start as null.
 */
package unnamed;

import java.io.Serializable;

public class VoteInfo2 implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes;
     * changing it makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -7975077592828090623L;
    private String content;
    private String voteId;
    private String voteState;

    public String getContent() {
        return this.content;
    }

    public String getVoteId() {
        return this.voteId;
    }

    public String getVoteState() {
        return this.voteState;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setVoteState(String voteState) {
        this.voteState = voteState;
    }
}
