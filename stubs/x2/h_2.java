// Stand-in for Kotlin's File.readBytes (minified name); delegates to files.FileWriter.
package x2;

import java.io.File;
import java.io.IOException;

public final class h_2 {
    private h_2() {
    }

    public static byte[] K(File file) throws IOException {
        return files.FileWriter.readBytes(file);
    }
}
