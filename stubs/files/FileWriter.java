// Stand-in for Kotlin's FilesKt (readBytes, writeText, deleteRecursively) (readable name).
package files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileWriter {
    private FileWriter() {
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    // Creates or truncates the file. Like Kotlin, an IOException is thrown without being declared.
    public static void writeText(File file, String content) {
        try {
            Files.write(file.toPath(), content.getBytes(text.Encodings.DEFAULT));
        } catch (IOException e) {
            throw FileWriter.<RuntimeException>sneaky(e);
        }
    }

    // True if the file and everything under it is gone afterwards. Symbolic links are deleted, not followed.
    public static boolean deleteRecursively(File file) {
        boolean ok = true;
        if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok = deleteRecursively(child) && ok;
                }
            }
        }
        return (file.delete() || !file.exists()) && ok;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
