/*
 * Lets the user pick pictures, or videos, through the system's get-content screen. show adds a
 * headless fragment that starts that screen and, on its answer, calls onPicked and removes itself.
 * onPicked collects the chosen URIs, copies up to maxCount into the cache and reports the copies
 * through the builder's callback; a non-OK answer reports onFailed instead. The fragment reaches
 * the picker only through the field show sets.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose pictures from the album (the system picker) and hands them to the callback
 * as a list of ImageItem, each copied to the app's cache so that it has a file path.
 */
public class ImagePicker {
    private static final String TAG = "ImagePicker";
    /**
     * Checked in onActivityResult so only the answer to this fragment's own request is handled.
     */
    private static final int REQUEST_PICK = 0x1d1;

    private final Builder builder;

    private ImagePicker(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        PickFragment fragment = new PickFragment();
        fragment.picker = this;
        FragmentManager manager = builder.activity.getFragmentManager();
        // Allowing state loss lets show run even after the activity saved its state, where a plain
        // commit throws.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public void start() {
        show();
    }

    private void onPicked(Activity activity, Intent data) {
        List<Uri> uris = new ArrayList<>();
        // A multiple pick fills ClipData while a single one may only set getData, so ClipData is
        // read first; with neither, the list stays empty.
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            // Items beyond maxCount are dropped; with maxCount 0 the loop stops at once and the
            // callback gets an empty list.
            if (items.size() >= builder.maxCount) {
                break;
            }
            try {
                // The index in the name, 0, 1, 2 and so on, keeps copies made within the same
                // millisecond apart.
                items.add(new ImageItem(copyToCache(activity, uri, items.size())));
            } catch (IOException e) {
                // A failed copy is skipped, so the callback may get fewer items than were chosen.
                ErrorLogHelper.logWarning(TAG, "copy picked image failed");
            }
        }
        if (builder.callback != null) {
            builder.callback.onSuccess(items);
        }
    }

    private static String copyToCache(Activity activity, Uri uri, int index) throws IOException {
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null, which is treated like a failed copy.
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }

    /** Starts the system picker and receives its answer for the picker. */
    public static class PickFragment extends Fragment {
        private ImagePicker picker;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // picker is set only by show, so a fragment the system creates by itself has none and
            // starts nothing.
            if (picker == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(picker.builder.imageOnly ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, picker.builder.imageOnly ? null : new String[]{"image/*", "video/*"})
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picker.builder.multiSelect && picker.builder.maxCount > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (picker != null && requestCode == REQUEST_PICK) {
                if (resultCode == Activity.RESULT_OK) {
                    picker.onPicked(getActivity(), data);
                } else if (picker.builder.callback != null) {
                    // Any result code other than RESULT_OK is reported as a failure carrying that
                    // code.
                    picker.builder.callback.onFailed(resultCode, "cancelled");
                }
            }
            // The fragment removes itself after any result, even one for another request, so each
            // show leaves no fragment behind.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Defaults: one item, single selection, images only, no callback.
         */
        private int maxCount = 1;
        private boolean multiSelect;
        private boolean imageOnly = true;
        private FailureCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The system picker follows the system language. */
        public Builder setLanguage(String language) {
            return this;
        }

        /** The system picker offers no camera entry. */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        /** False: videos may be chosen too. */
        public Builder setImageOnly(boolean imageOnly) {
            this.imageOnly = imageOnly;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** The system picker shows its own confirm button. */
        public Builder setConfirmText(String confirmText) {
            return this;
        }

        public Builder setCallback(FailureCallback callback) {
            this.callback = callback;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }
    }
}
