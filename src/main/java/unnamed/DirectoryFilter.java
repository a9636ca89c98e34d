/*
 * Filters a file listing down to entries that are directories.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {
  @Override
  public boolean accept(File file) {
    return file.isDirectory();
  }
}
