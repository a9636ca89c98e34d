/*
 * Decodes the file into a bitmap, hands it to the album helper and reports the outcome through the
 * callback.
 */
package com.huawei.hwmcommonui.media;

import android.content.Context;
import android.graphics.BitmapFactory;

import unnamed.FailureCallback;
import unnamed.SaveAlbumUtils;

/**
 * Saves a picture file into the phone's album.
 */
public class ImageSaver {
    private final Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public void save(String path, FailureCallback<Integer> callback) {
        // Reports synchronously: 0 on success, or -1 with a message.
        if (SaveAlbumUtils.saveBitmapToAlbum(context, BitmapFactory.decodeFile(path))) {
            callback.onSuccess(0);
        } else {
            callback.onFailed(-1, "save to album failed");
        }
    }
}
