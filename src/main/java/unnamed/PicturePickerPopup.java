/*
 * Popup listing media folders. When a LocalMediaLoader is given, a FolderListAdapter built from it
 * and the media type is set on the inherited listView. Dismissing the popup clears the
 * choose-directory selection on the host activity.
 */
package unnamed;

import android.content.Context;

import com.huawei.hwmmediapicker.mediapicker.ui.PicturePreviewActivity;

public class PicturePickerPopup extends BasePopupWindow2 {
    private FolderListAdapter adapter;
    private Context context;
    private MediaBucket.MediaFileType listener;
    private LocalMediaLoader pictures;

    public PicturePickerPopup(Context context, LocalMediaLoader list, MediaBucket.MediaFileType mediaType) {
        super(context, R.layout.hwmconf_mediapicker_select_pic_popup_list);
        this.context = context;
        this.listener = mediaType;
        this.pictures = list;
        setupAdapter(context);
    }

    private void setupAdapter(Context context) {
        LocalMediaLoader localMediaLoader = this.pictures;
        // With a null loader no adapter is set, and the adapter field stays null.
        if (localMediaLoader != null) {
            FolderListAdapter folderListAdapter = new FolderListAdapter(context, localMediaLoader, this.listener);
            this.adapter = folderListAdapter;
            this.listView.setAdapter(folderListAdapter);
        }
    }

    @Override
    public void onPopupDismissed() {
        ((PicturePreviewActivity) this.context).setChooseDirSelected(false);
    }
}
