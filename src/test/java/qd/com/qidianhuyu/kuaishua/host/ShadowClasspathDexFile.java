package qd.com.qidianhuyu.kuaishua.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * Test/host-only shadow: on a device DexFile.entries() lists the classes in the APK's dex.
 * Robolectric has no dex (the real method dies on a null cookie), so list the classes on the
 * JVM class path instead: every class-path directory (target/classes holds the app's classes and
 * the AARs' classes.jar contents) and every jar except android-all.
 * Registered in src/test/resources/robolectric.properties (shadows=...), so no test code and no
 * app code change is needed; ARouter's ClassUtils.getFileNameByPackageName() then finds
 * com.alibaba.android.arouter.routes.* as it does on a device.
 */
@Implements(DexFile.class)
public class ShadowClasspathDexFile extends ShadowDexFile {
    private static volatile List<String> classNames;

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    public static List<String> classNames() {
        List<String> names = classNames;
        if (names == null) {
            synchronized (ShadowClasspathDexFile.class) {
                if (classNames == null) classNames = Collections.unmodifiableList(scan());
                names = classNames;
            }
        }
        return names;
    }

    private static List<String> scan() {
        List<String> out = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            File f = new File(entry);
            try {
                if (f.isDirectory()) {
                    Path root = f.toPath();
                    try (Stream<Path> s = Files.walk(root)) {
                        s.filter(p -> p.toString().endsWith(".class"))
                         .forEach(p -> out.add(toClassName(root.relativize(p).toString())));
                    }
                } else if (f.isFile() && f.getName().endsWith(".jar") && !f.getName().startsWith("android-all")) {
                    try (ZipFile zip = new ZipFile(f)) {
                        for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.endsWith(".class") && !n.startsWith("META-INF/")) out.add(toClassName(n));
                        }
                    }
                }
            } catch (IOException ignored) {
                // an unreadable class-path entry holds no classes for us
            }
        }
        return out;
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace(File.separatorChar, '.').replace('/', '.');
    }
}
