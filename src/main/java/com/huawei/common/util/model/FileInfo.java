package com.huawei.common.util.model;

import java.io.File;

/**
 * What a page learns of a file: its name, path, size, last change and whether it is a folder.
 */
public class FileInfo {
    private final String name;

    private final String path;

    private final long size;

    private final long lastModified;

    private final boolean isDirectory;

    public FileInfo(File file) {
        name = file.getName();
        path = file.getPath();
        size = file.length();
        lastModified = file.lastModified();
        isDirectory = file.isDirectory();
    }
}
