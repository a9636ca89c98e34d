/*
 * Screens a path string for shell metacharacters, parent-directory sequences and symbolic links.
 * isSecureLinuxFilePath chains the checks: a blacklisted character or a traversal sequence fails
 * it at once, then the path is resolved on disk and fails if it is a link or its canonical form
 * differs from its absolute form. A null or empty path is reported as not secure by
 * isSecureLinuxFilePath but as passing by each individual check.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * 文件安全校验工具类.
 *
 */
public class SafeFileCheckUtil {
    /**
     * linux下路径的当前目录标识文件
     */
    private static final String LINUX_END_PATH_CURRENT_DIR_CHAR = "/.";

    /**
     * linux下中间路径的当前目录标识文件正则表达式格式
     */
    private static final String LINUX_PATH_CURRENT_DIR_CHAR_REGEX = "/[.]/";

    /**
     * linux下路径分隔符
     */
    private static final String LINUX_PATH_SEPARATOR = "/";

    /**
     * 目录穿越标识字符
     */
    private static final String[] CROSS_DIR_ATTACK_CHAR_LIST =
        {
            "/..",
            "../",
            "/../",
            "\\..",
            "..\\",
            "\\..\\"
        };

    /**
     * windows下防注入漏洞黑名单字符
     */
    private static final String[] WINDOWS_BLACK_CHAR =
        {
            "^",                                    // 命令混淆
            "|",                                    // 管道
            "&",                                    // 命令分隔符
            "$",                                    // 命令执行标识
            ">",                                    // 覆盖写文件或者创建文件
            "<",
            "`",                                    // 命令隔离
            "!",                                    // 命令隔离
            "'",                                    // 命令隔离
            "\"",
            "\n",                                   // 换行
            "\r",                                   // 回车
            "\t",
            "\f",
            "\b"
        };

    /**
     * linux下防注入漏洞黑名单字符
     */
    private static final String[] LINUX_BLACK_CHAR =
        {
            "|",                                     // 管道
            ";",                                     // 分隔符
            "&",                                     // 命令分隔符
            "$",                                     // 命令执行标识
            ">",                                     // 覆盖写文件或者创建文件
            "<",
            "`",                                     // 命令隔离
            "!",                                     // 命令隔离
            "'",                                     // 命令隔离
            "\\",
            "\"",
            "\n",
            "\r",
            "\t",
            "\f",
            "\b"
        };

    /**
     * 含有命令黑名单字符
     *
     * @param path 需要校验的路径
     * @return 含有命令黑名单字符
     */
    public static boolean isContainBlackChar(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        // The list is chosen from the os.name system property; any value not containing "windows"
        // uses the Linux list, which adds ";" and "\\" and lacks "^".
        if (System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("windows")) { // windows
            for (String blackChar : WINDOWS_BLACK_CHAR) {
                if (path.contains(blackChar)) { // 黑名单字符
                    return true;
                }
            }
        } else { // linux
            // E.g. "/sdcard/a;b" or "/sdcard/$HOME" returns true here.
            for (String blackChar : LINUX_BLACK_CHAR) {
                if (path.contains(blackChar)) { // 黑名单字符
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跨目录攻击
     *
     * @param path 需要校验的文件路径
     * @return 有跨目录攻击情况
     */
    public static boolean isCrossDirAttack(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }

        // Plain substring matching, so "/data/../etc" is flagged and so is a name such as
        // "/data/..cache".
        for (String chars : CROSS_DIR_ATTACK_CHAR_LIST) {
            if (path.contains(chars)) { // 跨目录攻击
                return true;
            }
        }
        return false;
    }

    /**
     * 校验linux环境下跨目录攻击或者软链接情况
     *
     * @param filePathChars 文件路径
     * @return 是linux环境下跨目录攻击或者软链接情况
     */
    public static boolean isCrossDirOrSoftLinkForLinux(String filePathChars) {
        if (filePathChars == null || filePathChars.length() == 0) {
            return false;
        }

        // 跨目录攻击校验
        if (isCrossDirAttack(filePathChars)) {
            return true;
        }

        // 获取规范路径
        String canonicalPathStr;
        // If the path cannot be resolved, the link check is skipped and false is returned.
        try {
            canonicalPathStr = new File(filePathChars).getCanonicalPath();
        } catch (IOException e) {
            return false;
        }

        // 获取路径绝对目录
        String absolutePathStr = new File(filePathChars).getAbsolutePath();

        // 不包含linux下当前目录标识字符 .
        canonicalPathStr = canonicalPathStr.replaceAll(LINUX_PATH_CURRENT_DIR_CHAR_REGEX, LINUX_PATH_SEPARATOR);
        // Both forms get the same normalization, removing "/./" segments and a trailing "/.", so
        // that "." segments alone do not make them differ.
        if (canonicalPathStr.endsWith(LINUX_END_PATH_CURRENT_DIR_CHAR)) {
            canonicalPathStr = canonicalPathStr.substring(0, canonicalPathStr.length() -
                LINUX_END_PATH_CURRENT_DIR_CHAR.length()); // 去除末尾的 /.
        }
        absolutePathStr = absolutePathStr.replaceAll(LINUX_PATH_CURRENT_DIR_CHAR_REGEX, LINUX_PATH_SEPARATOR);
        if (absolutePathStr.endsWith(LINUX_END_PATH_CURRENT_DIR_CHAR)) {
            absolutePathStr = absolutePathStr.substring(0, absolutePathStr.length() -
                LINUX_END_PATH_CURRENT_DIR_CHAR.length()); // 去除末尾的 /.
        }

        // 校验软链接
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Files and Paths need API 26 (O); on older versions only the traversal check applies.
            // On newer ones, if /sdcard is a link to /storage/emulated/0, "/sdcard/x" resolves
            // differently from its absolute form and is flagged.
            if (Files.isSymbolicLink(Paths.get(filePathChars)) || !canonicalPathStr.equals(absolutePathStr)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 校验文件或者文件夹是否存在
     *
     * @param path 文件或者文件夹路径
     * @return 文件或者文件夹是否存在
     */
    public static boolean isFileExist(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * 安全linux文件路径
     *
     * @param filePath 文件路径
     * @return 安全文件路径
     */
    public static boolean isSecureLinuxFilePath(String filePath) {
        // Null or empty counts as not secure; otherwise the blacklist runs before the on-disk
        // checks, so a path with an injected character is refused without touching the file
        // system.
        if (filePath == null || filePath.length() == 0) {
            return false;
        }

        // 文件路径是否含有命令黑名单字符
        if (isContainBlackChar(filePath)) {
            return false;
        }
        // 跨目录攻击 和 软链接
        return !isCrossDirOrSoftLinkForLinux(filePath);
    }
}
