/*
 * Implements FileUriProvider by passing context, authority and file straight to the AndroidX
 * FileProvider, which builds a content URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriProvider2
        implements FileUriProvider
{
  @Override
  public Uri getFileUri(Context context, String authority, File file)
  {
    return FileProvider.getUriForFile(context, authority, file);
  }
}
