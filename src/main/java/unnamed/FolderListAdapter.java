/*
 * Lists the loader's folders for one media file type as rows, each a padded text view showing the
 * folder name and that folder's count for the same type.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The folder list of the picker's folder popup: each row is a folder's name and its number of
 * media of the shown type.
 */
public class FolderListAdapter extends BaseAdapter {
    private final Context context;

    private final LocalMediaLoader mediaSource;

    private final MediaBucket.MediaFileType fileType;

    public FolderListAdapter(Context context, LocalMediaLoader mediaSource, MediaBucket.MediaFileType fileType) {
        this.context = context;
        this.mediaSource = mediaSource;
        this.fileType = fileType;
    }

    /**
     * The folder list is fetched from the loader on every call and not kept here, so count, items
     * and ids all reflect what the loader returns at that moment.
     */
    private List<MediaBucket> getFolders() {
        return mediaSource.getFolders(fileType);
    }

    @Override
    public int getCount() {
        return getFolders().size();
    }

    @Override
    public MediaBucket getItem(int position) {
        return getFolders().get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getBucketId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; anything else is replaced by a new
        // one.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 16 dp to pixels, and the cast truncates: density 2.625 gives 42 px and 1.33
        // gives 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        MediaBucket folder = getItem(position);
        // A null name is shown as empty, so the row reads like " (12)".
        String name = folder.getBucketName() == null ? "" : folder.getBucketName();
        row.setText(name + " (" + folder.getMediaCount(fileType) + ")");
        return row;
    }
}
