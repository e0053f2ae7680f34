/*
 * Collects one page of a health records read: a result appends that page's records to the shared
 * list, stores the next page token and releases the latch, while an error stores the throwable and
 * releases the latch. The thread waiting on the latch then checks error, the list and the token
 * holder.
 */
package app.main;

import android.health.connect.ReadRecordsResponse;
import android.os.OutcomeReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

public final class RecordsReceiver implements OutcomeReceiver {
    public final ArrayList records;
    public final Ref.LongRef nextPageToken;
    public final CountDownLatch latch;
    /**
     * Written before the latch is counted down, so a thread returning from await sees it.
     */
    public volatile Throwable error;

    public RecordsReceiver(ArrayList records, Ref.LongRef nextPageToken, CountDownLatch latch) {
        this.records = records;
        this.nextPageToken = nextPageToken;
        this.latch = latch;
    }

    @Override
    public final void onError(Throwable th) {
        // On error, the list and the token holder are left untouched; the waiter reads the error.
        this.error = th;
        this.latch.countDown();
    }

    @Override
    public final void onResult(Object obj) {
        ReadRecordsResponse readRecordsResponse = (ReadRecordsResponse) obj;
        List pageRecords = readRecordsResponse.getRecords();
        n2.p_2.n0(this.records, pageRecords);
        // Overwrites the shared holder, so after each page it holds only the latest token.
        this.nextPageToken.element = readRecordsResponse.getNextPageToken();
        this.latch.countDown();
    }
}
