package standin.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowContentResolver;

import unnamed.AppContextUtils;

/**
 * Stand-in for the system's media store (authority "media"), which Robolectric does not have: a
 * query on its files table lists the files of the shared Download and Documents folders (and their
 * subfolders) as it finds them at the query, filtered by one "_data like ?" selection. Only the "_data" column (the path) is filled.
 * An insert of a new image (its display name and relative path) makes its file in the shared storage
 * and answers a uri that opens the file to be written; the update that ends its pending state is taken.
 * Tests register it with Robolectric.setupContentProvider(MediaStoreStandIn.class, "media"); in the
 * README's run, register (or download) registers it as the system's.
 */
public class MediaStoreStandIn extends ContentProvider {
    private final List<File> inserted = new ArrayList<>();

    /** Makes this stand-in the system's media store (the README's run does at its start). */
    public static void register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        MediaStoreStandIn store = new MediaStoreStandIn();
        store.attachInfo(AppContextUtils.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", store);
    }

    /**
     * The user downloads a PDF of this many blank pages into the shared Download folder (in the
     * README's run: call MediaStoreStandIn.download slides.pdf 3). Returns its path.
     */
    public static String download(String name, int pages) throws IOException {
        register();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Pattern like = selection == null || selectionArgs == null || selectionArgs.length == 0 ? null : like(selectionArgs[0]);
        MatrixCursor cursor = new MatrixCursor(projection);
        addFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), like, cursor);
        addFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), like, cursor);
        return cursor;
    }

    private static void addFiles(File dir, Pattern like, MatrixCursor cursor) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                addFiles(files[i], like, cursor);
            } else if (like == null || like.matcher(files[i].getPath()).matches()) {
                Object[] row = new Object[cursor.getColumnCount()];
                int data = cursor.getColumnIndex("_data");
                if (data >= 0) {
                    row[data] = files[i].getPath();
                }
                cursor.addRow(row);
            }
        }
    }

    /** SQL LIKE: % any run, _ one character, ASCII letters in any case. */
    private static Pattern like(String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        inserted.add(file);
        return uri.buildUpon().appendPath(String.valueOf(inserted.size())).build();
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > inserted.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(inserted.get(id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the media store stand-in only lists files");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return values.size() == 1 && values.containsKey(MediaStore.MediaColumns.IS_PENDING) ? 1 : 0;
    }
}
