/*
 * Serializable record of one feedback report: its type, user text, image paths, whether logs are
 * uploaded, contact details and anonymity. Constructors fill different subsets, and setters add
 * the log size, an upload URL, a description and a type afterwards. getKeyword, isQuickFeedback
 * and toString derive their answers from the type, and toString masks phone and email through
 * StringHelper.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FeedbackModel implements Serializable {
    /**
     * Stored serialized instances only load while this value stays the same.
     */
    private static final long serialVersionUID = 2376308736276224995L;
    private String feedbackDesc;
    private long logSize;
    private String obsUrl;
    private FeedbackType feedbackType;
    private String userDesc;
    private List<String> imagesPath;
    private boolean needUploadLog;
    private String phone;
    private String email;
    private boolean isAnonymous;
    private String content;

    /**
     * The image list is kept by reference, so later changes to the caller's list show up here.
     */
    public FeedbackModel(FeedbackType feedbackType, String userDesc, List<String> imagesPath,
                         boolean needUploadLog, String phone, String email, boolean isAnonymous) {
        this.feedbackType = feedbackType;
        this.userDesc = userDesc;
        this.imagesPath = imagesPath;
        this.needUploadLog = needUploadLog;
        this.phone = phone;
        this.email = email;
        this.isAnonymous = isAnonymous;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFeedbackDesc() {
        return this.feedbackDesc;
    }

    public FeedbackType getFeedbackType() {
        return this.feedbackType;
    }

    /**
     * A null type yields an empty keyword rather than an exception.
     */
    public String getKeyword() {
        return this.feedbackType == null ? "" : this.feedbackType.getKeyword();
    }

    public long getLogSize() {
        return this.logSize;
    }

    public String getObsUrl() {
        return this.obsUrl;
    }

    public String getPhone() {
        return this.phone;
    }

    public boolean isAnonymous() {
        return this.isAnonymous;
    }

    public boolean isNeedUploadLog() {
        return this.needUploadLog;
    }

    /**
     * True only for the five listed types; a null type is not in the list and gives false.
     */
    public boolean isQuickFeedback() {
        List types = new ArrayList();
        types.add(FeedbackType.QUICK_FEEDBACK_BOOK_CONF_FAIL);
        types.add(FeedbackType.QUICK_FEEDBACK_CREATE_CONF_FAIL);
        types.add(FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL);
        types.add(FeedbackType.QUICK_FEEDBACK_JOIN_DATA_CONF_FAIL);
        types.add(FeedbackType.QUICK_FEEDBACK_LOGIN_FAIL);
        return types.contains(this.feedbackType);
    }

    /**
     * A null list yields a fresh empty list, so callers can iterate without a check, but adding to
     * that list does not reach the model.
     */
    public List<String> optImagesPath() {
        return this.imagesPath == null ? new LinkedList() : this.imagesPath;
    }

    public String optUserDesc() {
        return this.userDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public void setFeedbackType(FeedbackType feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setLogSize(long logSize) {
        this.logSize = logSize;
    }

    public void setObsUrl(String obsUrl) {
        this.obsUrl = obsUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = (new StringBuilder()).append("FeedbackModel{userDesc='").append(this.userDesc)
                .append('\'').append(", imagesSize=");
        int imageCount;
        if (this.imagesPath == null) {
            imageCount = 0;
        } else {
            imageCount = this.imagesPath.size();
        }

        sb = sb.append(imageCount).append(", needUploadLog=").append(this.needUploadLog).append(", phone='")
                .append(StringHelper.maskGeneric(this.phone)).append('\'').append(", email='")
                .append(StringHelper.maskEmail(this.email)).append('\'').append(", keyword='");
        // The keyword slot prints whether the keyword is empty, true or false, rather than the
        // keyword itself; for a null type it shows 'true'.
        boolean isEmpty = TextUtils.isEmpty(this.getKeyword());
        return sb.append(isEmpty).append('\'').append(", content='")
                .append(this.content).append('\'').append(", isAnonymous='")
                .append(this.isAnonymous).append('\'').append(", logSize='").append(this.logSize).append('}').toString();
    }

    /**
     * Builds userDesc from content and keyword: content 'no sound' with keyword K gives
     * 'Content:no sound', a newline, then ' Keywords:K'. feedbackType is dereferenced, so it must
     * not be null; phone, email and the image list stay null.
     */
    public FeedbackModel(FeedbackType feedbackType, String content, boolean needUploadLog) {
        this.feedbackType = feedbackType;
        this.content = content;
        StringBuilder sb = new StringBuilder();
        sb.append("Content");
        sb.append(":");
        sb.append(content);
        sb.append("\n");
        sb.append(" Keywords");
        sb.append(":");
        sb.append(feedbackType.getKeyword());
        this.userDesc = sb.toString();
        this.needUploadLog = needUploadLog;
    }

    /**
     * Leaves every other field at its default: null references, zero log size, not anonymous.
     */
    public FeedbackModel(boolean needUploadLog) {
        this.needUploadLog = needUploadLog;
    }

    public FeedbackModel() {
    }
}
