/*
 * Downloads and opens an update package described by an UpdateInfo. Kind 0 does the work on the
 * calling thread. If the app may not request package installs, it opens the system settings screen
 * for this package and stops there. Otherwise it streams the URL into update.apk in the cache
 * directory and compares the file's SHA-256 with the expected value; on a match it builds a
 * content URI for the file and starts a VIEW intent with the package-archive type. Any other kind
 * wraps a kind 0 instance in q2.a_2 and starts it.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import de.nortaza.sleeptracker.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInstaller implements z2.a_2 {
    public final int kind;
    public final Context context;
    public final UpdateInfo info;

    public UpdateInstaller(Context context, UpdateInfo updateInfo, int i) {
        this.kind = i;
        this.context = context;
        this.info = updateInfo;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        UpdateInfo updateInfo = this.info;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    // Nothing is downloaded in this branch; installing needs another call after
                    // the user changes the setting.
                    context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:".concat(context.getPackageName()))).addFlags(268435456));
                } else {
                    // The fixed file name means each download overwrites the previous one.
                    File file = new File(context.getCacheDir(), "update.apk");
                    Object result;
                    try {
                        InputStream inputStream = new URL(updateInfo.url).openStream();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                Intrinsics.checkNotNull(inputStream);
                                p0.d_2.l(inputStream, fileOutputStream);
                            } catch (Throwable th) {
                                // Close the file while keeping the original failure
                                p.c_2.e(fileOutputStream, th);
                                throw th;
                            }
                            p.c_2.e(fileOutputStream, null);
                        } catch (Throwable th) {
                            p.c_2.e(inputStream, th);
                            throw th;
                        }
                        p.c_2.e(inputStream, null);
                        // The whole file is read back and hashed after both streams have been
                        // closed.
                        byte[] digest = MessageDigest.getInstance("SHA-256").digest(x2.h_2.K(file));
                        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                        // The formatted digest must equal updateInfo.sha256 exactly; String.equals
                        // is case sensitive.
                        result = n2.i_2.T(digest, new J2.q_2(1)).equals(updateInfo.sha256);
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    Boolean bool = Boolean.FALSE;
                    // On a failure or a hash mismatch nothing is shown, and the downloaded file
                    // stays in the cache.
                    if ((Boolean) (result instanceof Result.Failure ? bool : result)) {
                        // The authority is the package name plus .fileprovider, so it must match
                        // the provider declared for this package.
                        b1.a_2 pathStrategy = FileProvider.c(context, context.getPackageName().concat(".fileprovider"));
                        String canonicalPath;
                        try {
                            canonicalPath = file.getCanonicalPath();
                        } catch (IOException e) {
                            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                        }
                        // Pick the most specific configured root that contains the file
                        Map.Entry entry = null;
                        // When several roots contain the file, the longest root path wins; with
                        // roots /d and /d/cache and the file /d/cache/update.apk, /d/cache is
                        // chosen.
                        for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
                            String rootPath = ((File) candidate.getValue()).getPath();
                            if (b1.a_2.a(canonicalPath, rootPath) && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                                entry = candidate;
                            }
                        }
                        if (entry == null) {
                            throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                        }
                        String path = ((File) entry.getValue()).getPath();
                        // The separator after the root is skipped unless the root already ends
                        // with a slash; root /d/cache gives update.apk in both cases.
                        String relativePath = path.endsWith("/") ? canonicalPath.substring(path.length()) : canonicalPath.substring(path.length() + 1);
                        // The root name is fully encoded, while the relative path keeps its
                        // slashes as path separators.
                        String encodedPath = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(relativePath, "/");
                        Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
                        context.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457));
                    }
                }
                break;
            default:
                // Moves the download and hash check off the caller by starting a kind 0 copy with
                // the same context and info.
                new q2.a_2(new UpdateInstaller(context, updateInfo, 0)).start();
                break;
        }
        return unit;
    }
}
