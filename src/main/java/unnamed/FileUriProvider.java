package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 提供文件 URI 生成能力
 */
public interface FileUriProvider {
    /**
     * 生成文件 URI
     *
     * @param context   应用 Context
     * @param authority 应用 authority
     * @param file      需要生成 URI 的文件
     * @return 文件 URI
     */
    Uri getFileUri(Context context, String authority, File file);
}
