// Stand-in for the device's Health Connect service: a Robolectric shadow of HealthConnectManager
// that serves the records put into RECORDS, filtered by type and time range, page by page.
package host;

import android.content.Context;
import android.health.connect.HealthConnectManager;
import android.health.connect.ReadRecordsRequest;
import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.ReadRecordsResponse;
import android.health.connect.TimeInstantRangeFilter;
import android.health.connect.datatypes.InstantRecord;
import android.health.connect.datatypes.IntervalRecord;
import android.health.connect.datatypes.Record;
import android.os.OutcomeReceiver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(HealthConnectManager.class)
public class HealthConnectStandIn {
    public static final List<Record> RECORDS = new CopyOnWriteArrayList<>();

    /** Makes getSystemService(HealthConnectManager.class) answer on this context, as a phone's does. */
    public static void install(Context context) {
        ShadowContextImpl contextImpl = Shadow.extract(((android.content.ContextWrapper) context.getApplicationContext()).getBaseContext());
        contextImpl.setSystemService(Context.HEALTHCONNECT_SERVICE, Shadow.newInstanceOf(HealthConnectManager.class));
    }

    @Implementation
    protected <T extends Record> void readRecords(ReadRecordsRequest<T> request, Executor executor,
            OutcomeReceiver<ReadRecordsResponse<T>, ?> callback) {
        // Only filter requests with an instant time range work here; the real manager also accepts
        // requests by id and local-time ranges.
        ReadRecordsRequestUsingFilters<T> filters = (ReadRecordsRequestUsingFilters<T>) request;
        TimeInstantRangeFilter range = (TimeInstantRangeFilter) filters.getTimeRangeFilter();
        List<T> matching = new ArrayList<>();
        for (Record record : RECORDS) {
            Instant at = record instanceof InstantRecord ? ((InstantRecord) record).getTime()
                    : ((IntervalRecord) record).getStartTime();
            if (request.getRecordType().isInstance(record) && !at.isBefore(range.getStartTime())
                    && at.isBefore(range.getEndTime())) {
                matching.add(request.getRecordType().cast(record));
            }
        }
        // Pages index the matches in RECORDS order, not sorted by time, and no read permission is
        // checked, unlike the real manager.
        int from = filters.getPageToken() == -1L ? 0 : (int) filters.getPageToken();
        int to = Math.min(matching.size(), from + filters.getPageSize());
        long next = to < matching.size() ? to : -1L;
        ReadRecordsResponse<T> page = new ReadRecordsResponse<>(new ArrayList<>(matching.subList(from, to)), next);
        executor.execute(() -> callback.onResult(page));
    }
}
