/*
 * Accepts non-empty file names unless they end in .lock, compared case-insensitively.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

class LockFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return !(TextUtils.isEmpty(name) || (name.toLowerCase().endsWith(".lock")));
    }
}
