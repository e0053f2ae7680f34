// Stand-in for AndroidX FileProvider's SimplePathStrategy (minified name): the provider's authority and its named roots.
package b1;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    /** The authority. */
    public final String a;
    /** Root name to its canonical directory. */
    @SuppressWarnings("rawtypes")
    public final HashMap b = new HashMap();

    public a_2(String authority) {
        this.a = authority;
    }

    @SuppressWarnings("unchecked")
    public void addRoot(String name, File root) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Name must not be empty");
        }
        try {
            b.put(name, root.getCanonicalFile());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + root, e);
        }
    }

    /** belongsToRoot: the path is the root or lies under it. */
    public static boolean a(String filePath, String rootPath) {
        String file = trimSlash(filePath);
        String root = trimSlash(rootPath);
        return file.equals(root) || file.startsWith(root + '/');
    }

    /** The file a content Uri of this authority names, or an exception when it lies outside its root. */
    public File fileFor(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, split));
        File root = (File) b.get(tag);
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file = new File(root, Uri.decode(path.substring(split + 1)));
        try {
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        if (!a(file.getPath(), root.getPath())) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    private static String trimSlash(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
