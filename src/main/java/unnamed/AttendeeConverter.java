/*
 * Converts shared-file records into whiteboard file records, either one at a time or as a list.
 * The list method calls the single-item converter for each non-null entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AttendeeConverter {
    public WhiteboardFileInfo2 convert(ConfFileInfo source) {
        if (source == null) {
            return null;
        }

        WhiteboardFileInfo2 target = new WhiteboardFileInfo2();
        target.setFileName(source.getFileName());
        target.setFilePath(source.getFilePath());
        target.setFileSize(source.getFileSize());

        target.setFileUrl(DateUtils.formatTimestamp(source.getCreationTimestamp(), true));

        return target;
    }
    
    public List<WhiteboardFileInfo2> convertList(List<ConfFileInfo> shareFileList) {
        List<WhiteboardFileInfo2> list = new ArrayList<>();
        
        // Null or empty input yields a new empty list, never null.
        if (shareFileList == null || shareFileList.isEmpty()) {
            return list;
        }
        
        for (ConfFileInfo fileInfo : shareFileList) {
            // Null entries are skipped, so the result holds no nulls and may be shorter than the
            // input.
            if (fileInfo != null) {
                list.add(convert(fileInfo));
            }
        }
        
        return list;
    }
    
}
