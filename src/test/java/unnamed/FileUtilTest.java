package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * Moving a folder from the old data folder to the work folder, as start-up does, takes its files
 * and subfolders along and leaves nothing behind; a missing folder is left alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {

    @Test
    public void movedFolderKeepsItsContentAndLeavesNothingBehind() {
        Application app = RuntimeEnvironment.getApplication();
        String from = FileUtil.getDataPath(app) + File.separator + "old" + File.separator + "avatar";
        String to = FileUtil.getWorkPath(app) + File.separator + "avatar";
        assertTrue(FileUtil.ensureDir(from + File.separator + "sub"));
        assertTrue(FileUtil.writeFile(from + File.separator + "sub", "a.txt", "hello"));

        assertTrue(FileUtil.moveFolder(from, to));

        assertFalse(FileUtil.fileExists(from));
        assertEquals("hello", new String(FileUtil.readFileBytes(to + "/sub/a.txt")));
        assertFalse(FileUtil.isEmptyDir(to));
        assertFalse(FileUtil.moveFolder(from, to));
        assertTrue(FileUtil.deleteFile(to));
        assertTrue(FileUtil.isEmptyDir(to));
    }
}
