/*
 * Collects the fully qualified names of router map classes in two passes: first every class in the
 * APK's dex, then every class under the routermap package on each class loader root, whether a jar
 * or a folder. Both passes feed candidate names through addIfRouter into one HashSet, so a class
 * found in both passes is kept once, and the set is empty when nothing matches.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Finds the generated router maps (classes named RouterBinding_* in the routermap package) among
 * the app's classes: in the dex of the installed APK, or in the class folders and jars that the
 * class loader reads when the app runs on a JVM host.
 */
public final class DexClassScanner {
    private static final String PACKAGE = "com.huawei.cloudlink.router.routermap";

    private static final String PREFIX = PACKAGE + ".RouterBinding_";

    private DexClassScanner() {
    }

    public static Set<String> scanClassNames(Context context)
            throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        Set<String> names = new HashSet<>();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        // When sourceDir is null or not an .apk, the dex pass is skipped and only the class loader
        // pass below can find maps.
        if (info.sourceDir != null && info.sourceDir.endsWith(".apk")) {
            DexFile dexFile = new DexFile(info.sourceDir);
            try {
                for (Enumeration<String> entries = dexFile.entries(); entries.hasMoreElements(); ) {
                    addIfRouter(names, entries.nextElement());
                }
            } finally {
                // Closing in finally releases the dex file even when reading its entries throws.
                dexFile.close();
            }
        }
        // Thread.interrupted also clears the flag; a cancelled scan stops here with an exception
        // rather than returning a partial set.
        if (Thread.interrupted()) {
            throw new InterruptedException("router scan interrupted");
        }
        Enumeration<URL> roots = context.getClassLoader().getResources(PACKAGE.replace('.', '/'));
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String entry = entries.nextElement().getName();
                    if (entry.endsWith(".class")) {
                        // Jar entries come from the whole jar, so addIfRouter's prefix test does
                        // the package filtering; the 6 cut characters are ".class", so
                        // com/huawei/cloudlink/router/routermap/RouterBinding_x.class becomes
                        // com.huawei.cloudlink.router.routermap.RouterBinding_x.
                        addIfRouter(names, entry.substring(0, entry.length() - 6).replace('/', '.'));
                    }
                }
            } else if ("file".equals(root.getProtocol())) {
                // The URL path is percent-encoded (a space is %20) and must be decoded into a file
                // path; list() gives only direct children, and a null result (not a folder or
                // unreadable) is read as empty.
                String[] files = new File(URLDecoder.decode(root.getPath(), StandardCharsets.UTF_8.name())).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        addIfRouter(names, PACKAGE + "." + file.substring(0, file.length() - 6));
                    }
                }
            }
        }
        return names;
    }

    private static void addIfRouter(Set<String> names, String className) {
        // Inner classes ($) are not maps.
        if (className.startsWith(PREFIX) && className.indexOf('$') < 0) {
            names.add(className);
        }
    }
}
