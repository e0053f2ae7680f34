/*
 * Syncs recorded nights, each kept as a directory under the app's files/nights folder, to a server
 * API. A directory holds meta.json, with started, tz_offset and optionally ended and server_id,
 * next to its recording files. uploadPendingNights walks the directories and calls uploadNight,
 * which closes stale unfinished nights through finishNight, creates the server night when no
 * server_id is stored, PUTs the segment and movement files and deletes each accepted one, then
 * posts finish and removes the directory. The shared activeNight keeps the night being recorded
 * from being closed, removed or finished. Separately, readRecords pages Health Connect records
 * synchronously.
 */
package app.main;

import android.content.Context;
import android.health.connect.HealthConnectManager;
import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.TimeInstantRangeFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import api.CallbackExecutor;
import collections.Lists;
import collections.SizeHints;
import files.FileWriter;
import http.ApiResponse;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import ranges.IndexProgression;
import ranges.IndexRange;
import sequences.RangeIterable;
import streams.IoUtils;
import text.Encodings;
import text.RangeIterator;
import text.RangeSequence;
import text.StringHelpers;

public final class NightSync {
    // Health Connect read permissions.
    public static final String[] SYNC_PERMISSIONS = {
            "android.permission.health.READ_SLEEP",
            "android.permission.health.READ_HEART_RATE",
            "android.permission.health.READ_OXYGEN_SATURATION",
    };

    // Directory name of the night that is currently being recorded; it is
    // neither finished nor deleted here.
    public static volatile String activeNight;

    /**
     * uploadPendingNights is synchronized on the instance, so calls made through this shared
     * object run one at a time.
     */
    public static final NightSync INSTANCE = new NightSync();

    public static final int SPLIT_GAP_SECONDS = 300;

    // Marks the night as ended, or deletes it when it is shorter than five minutes.
    public static void finishNight(File dir, long lastFileSeconds) {
        try {
            // started and lastFileSeconds are both in seconds: with started 1000, a last file at
            // 1250 gives 250 < 300 and the directory is deleted, while 1300 gives 300 and the
            // night is kept with ended 1300.
            long started = readMeta(dir).getLong("started");
            if (lastFileSeconds - started < SPLIT_GAP_SECONDS) {
                FileWriter.deleteRecursively(dir);
            } else {
                // meta.json is read again, and the new key goes onto that fresh object.
                writeMeta(dir, readMeta(dir).put("ended", lastFileSeconds));
            }
        } catch (Throwable t) {
            // IOException and JSONException leave this method unchanged, even though no throws
            // clause declares them.
            throw rethrow(t);
        }
    }

    /**
     * Decodes the whole meta.json with Encodings.DEFAULT and parses it; a missing file throws
     * FileNotFoundException and malformed text throws JSONException.
     */
    public static JSONObject readMeta(File dir) throws IOException, JSONException {
        File file = new File(dir, "meta.json");
        Charset charset = Encodings.DEFAULT;
        FileInputStream stream = new FileInputStream(file);
        InputStreamReader reader = new InputStreamReader(stream, charset);
        String text;
        try {
            text = IoUtils.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                IoUtils.closeFinally(reader, e);
            }
        }
        IoUtils.closeFinally(reader, null);
        return new JSONObject(text);
    }

    // Reads all pages of records of the given type within the time range.
    public static List readRecords(Context context, Class cls, Instant from, Instant to) throws InterruptedException {
        // A device without the Health Connect service yields an empty list rather than an error.
        HealthConnectManager m = context.getSystemService(HealthConnectManager.class);
        if (m == null) {
            return Lists.EMPTY;
        }
        ArrayList records = new ArrayList();
        // -1 is the sentinel on both sides: it means no token for the first page, and it ends the
        // loop when no next page comes back.
        long pageToken = -1L;
        do {
            ReadRecordsRequestUsingFilters.Builder r = new ReadRecordsRequestUsingFilters.Builder(cls)
                    .setTimeRangeFilter(
                            new TimeInstantRangeFilter.Builder()
                                    .setStartTime(from)
                                    .setEndTime(to)
                                    .build())
                    .setPageSize(1000);
            if (pageToken != -1L) {
                r.setPageToken(pageToken);
            }
            ReadRecordsRequestUsingFilters request = r.build();
            // Each page gets its own latch and token box, so the wait and the next token belong to
            // this request only.
            CountDownLatch done = new CountDownLatch(1);
            Ref.LongRef token = new Ref.LongRef();
            token.element = -1L;
            RecordsReceiver receiver = new RecordsReceiver(records, token, done);
            m.readRecords(request, new CallbackExecutor(), receiver);
            // A failed read, or 30 seconds without an answer, throws instead of returning the
            // records read so far.
            if (!done.await(30L, TimeUnit.SECONDS)) {
                throw rethrow(new TimeoutException());
            }
            if (receiver.error != null) {
                throw rethrow(receiver.error);
            }
            // After the latch opens, token.element is taken as the next page token.
            pageToken = token.element;
        } while (pageToken != -1L);
        return records;
    }

    public static void writeMeta(File dir, JSONObject meta) {
        File tmp = new File(dir, "meta.tmp");
        // Writing to meta.tmp and then renaming it means meta.json is swapped in whole instead of
        // being rewritten in place.
        FileWriter.writeText(tmp, meta.toString());
        tmp.renameTo(new File(dir, "meta.json"));
    }

    // Uploads one night directory; false means the upload stopped early and
    // needs another pass.
    public static boolean uploadNight(ApiClient api, File dir) throws IOException, JSONException {
        JSONObject meta = readMeta(dir);
        boolean isActive = dir.getName().equals(activeNight);
        // A night that is neither being recorded nor ended was left unfinished, so it is closed
        // here before any upload.
        if (!isActive && !meta.has("ended")) {
            File[] files = dir.listFiles(new RecordingFileFilter(0));
            if (files == null) {
                files = new File[0];
            }
            // all is never empty here, since meta.json was just read, so get() finds a value; the
            // newest modification time, converted from milliseconds to seconds, becomes the
            // night's end.
            File[] all = dir.listFiles();
            if (all == null) {
                all = new File[0];
            }
            Stream asStream = Arrays.stream(all);
            long lastModified = ((File) asStream.max(new Comparator<File>() {
                @Override
                public int compare(File file, File other) {
                    return Long.compare(file.lastModified(), other.lastModified());
                }
            }).get()).lastModified() / 1000;
            // Files matched by filter mode 0 are renamed to StringHelpers.baseName of their name
            // plus ".aac".
            for (File partial : files) {
                partial.renameTo(new File(dir, StringHelpers.baseName(partial.getName()) + ".aac"));
            }
            finishNight(dir, lastModified);
            // A night shorter than SPLIT_GAP_SECONDS was deleted by finishNight, which leaves
            // nothing to upload and counts as success.
            if (!dir.exists()) {
                return true;
            }
            // Re-read so meta holds the ended value that finishNight just wrote.
            meta = readMeta(dir);
        }
        // The server night is created once, and its id is stored so that later passes skip this
        // request.
        if (!meta.has("server_id")) {
            JSONObject body = new JSONObject()
                    .put("client_id", dir.getName())
                    .put("started", meta.getLong("started"))
                    .put("tz_offset", meta.getInt("tz_offset"));
            ApiResponse response = api.requestJson("POST", "/api/nights", body);
            if (!response.isSuccessful()) {
                // A failed create writes nothing, so the next pass tries again.
                return false;
            }
            meta = readMeta(dir).put("server_id", response.json().getString("id"));
            writeMeta(dir, meta);
        }
        String serverId = meta.getString("server_id");
        // Only files matched by filter mode 1 are uploaded, in the order SampleComparator(1) gives
        // on a copy of the list.
        File[] uploads = dir.listFiles(new RecordingFileFilter(1));
        if (uploads == null) {
            uploads = new File[0];
        }
        File[] sorted = Arrays.copyOf(uploads, uploads.length);
        Arrays.sort(sorted, new SampleComparator(1));
        for (File upload : sorted) {
            // file names look like "<kind>-<index>-<started>.<ext>"
            String stem = upload.getName();
            int dot = stem.lastIndexOf(".", StringHelpers.lastIndex(stem));
            if (dot != -1) {
                stem = stem.substring(0, dot);
            }
            String[] delimiters = {"-"};
            String delimiter = delimiters[0];
            List split;
            if (delimiter.length() == 0) {
                RangeSequence rangeSequence = StringHelpers.delimitedRanges(stem, delimiters, false, 0);
                RangeIterable rangeIterable = new RangeIterable(rangeSequence);
                ArrayList parts = new ArrayList<>(SizeHints.sizeOrDefault(rangeIterable));
                split = parts;
                Iterator rangeIterator = rangeIterable.iterator();
                while (true) {
                    RangeIterator cursor = (RangeIterator) rangeIterator;
                    if (!cursor.hasNext()) {
                        break;
                    }
                    IndexProgression range = (IndexRange) cursor.next();
                    parts.add(stem.subSequence(range.start, range.endInclusive + 1).toString());
                }
            } else {
                // Splits on every "-" and keeps empty pieces, so "a--b" gives "a", "", "b".
                int found = StringHelpers.indexOf(stem, delimiter, 0, false);
                if (found != -1) {
                    ArrayList parts = new ArrayList<>(10);
                    split = parts;
                    int start = 0;
                    do {
                        parts.add(stem.subSequence(start, found).toString());
                        start = delimiter.length() + found;
                        found = StringHelpers.indexOf(stem, delimiter, start, false);
                    } while (found != -1);
                    parts.add(stem.subSequence(start, stem.length()).toString());
                } else {
                    split = CollectionsKt.listOf(stem);
                }
            }
            // A name with fewer than two dashes makes get(1) throw IndexOutOfBoundsException, and
            // a non-numeric second part throws NumberFormatException.
            int index = Integer.parseInt((String) split.get(1));
            // Names starting with "seg-" are sent as AAC audio to the segments path, with the
            // third part as the started query; all other files are sent as JSON to the movement
            // path, with only the index.
            int status = upload.getName().startsWith("seg-") ? api.sendBytes("PUT", "/api/nights/" + serverId + "/segments/" + index + "?started=" + ((String) split.get(2)), FileWriter.readBytes(upload), "audio/aac").status : api.sendBytes("PUT", "/api/nights/" + serverId + "/movement/" + index, FileWriter.readBytes(upload), "application/json").status;
            // For example, 201 maps to DONE, 404 to RECREATE, 403 to LOGIN and 413 to DROP, while
            // 500 or 429 maps to RETRY.
            SyncOutcome outcome = status >= 200 && status < 300 ? SyncOutcome.DONE : status == 404 ? SyncOutcome.RECREATE : (status == 401 || status == 403) ? SyncOutcome.LOGIN : (status == 409 || status == 413 || status == 415 || status == 422) ? SyncOutcome.DROP : SyncOutcome.RETRY;
            int outcomeIndex = outcome.ordinal();
            // A rejected file is deleted just like an accepted one, so it is never sent again.
            if (outcomeIndex == SyncOutcome.DONE.ordinal() || outcomeIndex == SyncOutcome.DROP.ordinal()) {
                upload.delete();
            } else if (outcomeIndex == SyncOutcome.RECREATE.ordinal()) {
                // The server no longer knows this night; dropping server_id makes the next pass
                // create it again and send the files that remain.
                meta.remove("server_id");
                writeMeta(dir, meta);
                return false;
            } else {
                // LOGIN and RETRY keep the file and stop this night, leaving later files for
                // another pass.
                return false;
            }
        }
        // Nights still recording, or without an end, are not finished, and true is returned
        // because their current files went through.
        if (isActive || !meta.has("ended")) {
            return true;
        }
        int finishStatus = api.requestJson("POST", "/api/nights/" + serverId + "/finish", new JSONObject().put("ended", meta.getLong("ended"))).status;
        SyncOutcome finishOutcome = finishStatus >= 200 && finishStatus < 300 ? SyncOutcome.DONE : finishStatus == 404 ? SyncOutcome.RECREATE : (finishStatus == 401 || finishStatus == 403) ? SyncOutcome.LOGIN : (finishStatus == 409 || finishStatus == 413 || finishStatus == 415 || finishStatus == 422) ? SyncOutcome.DROP : SyncOutcome.RETRY;
        int finishIndex = finishOutcome.ordinal();
        // DONE, DROP and RECREATE all delete the local directory; only LOGIN and RETRY keep it for
        // another pass.
        if (finishIndex == SyncOutcome.DONE.ordinal()) {
            FileWriter.deleteRecursively(dir);
            return true;
        } else if (finishIndex == SyncOutcome.DROP.ordinal()) {
            FileWriter.deleteRecursively(dir);
            return true;
        } else if (finishIndex == SyncOutcome.RECREATE.ordinal()) {
            FileWriter.deleteRecursively(dir);
            return true;
        } else {
            return false;
        }
    }

    // Uploads every stored night; true only if all of them went through.
    // Without a login token there is nothing to do.
    public synchronized boolean uploadPendingNights(Context context) throws IOException, JSONException {
        ApiClient api = new ApiClient(context);
        // A new ApiClient is built on every call, and its "token" preference decides whether
        // anything runs at all.
        if (api.prefs.getString("token", null) == null) {
            return true;
        }
        File root = new File(context.getFilesDir(), "nights");
        // mkdirs makes sure the folder exists, and a null listing is treated as having no nights.
        root.mkdirs();
        File[] nights = root.listFiles();
        if (nights == null) {
            nights = new File[0];
        }
        boolean allDone = true;
        for (File night : nights) {
            // A directory without meta.json is deleted, unless it is the active night.
            if (!new File(night, "meta.json").exists()) {
                if (!night.getName().equals(activeNight)) {
                    FileWriter.deleteRecursively(night);
                }
            } else {
                // Every night is attempted even after one fails or throws. A single failure makes
                // the result false.
                boolean uploaded;
                try {
                    uploaded = uploadNight(api, night);
                } catch (IOException | JSONException e) {
                    uploaded = false;
                }
                // allDone stays true only while every uploadNight result so far is true.
                if (uploaded && allDone) {
                    allDone = true;
                } else {
                    allDone = false;
                }
            }
        }
        return allDone;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure lets the original throwable pass through as is, and the RuntimeException
        // return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
