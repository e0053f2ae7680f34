/*
 * Picks files by name in one of two modes chosen by kind. Kind 0 keeps names ending in ".part".
 * Any other kind keeps names ending in ".aac" and names that start with "mov-" and also end with
 * ".json".
 */
package app.main;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingFileFilter implements FileFilter {
    public final int kind;

    public RecordingFileFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                return name.endsWith(".part");
            default:
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                // The tests are case-sensitive. "a.aac" and "mov-7.json" pass; "A.AAC", "x.json"
                // and "mov-7.txt" do not.
                if (name2.endsWith(".aac")) {
                    return true;
                }
                String name3 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                if (name3.startsWith("mov-")) {
                    String name4 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name4, "getName(...)");
                    if (name4.endsWith(".json")) {
                        return true;
                    }
                }
                return false;
        }
    }
}
