/*
 * Compares either two heart rate samples by their times, for kind 0, or two files by their names,
 * for any other kind, with the result coming from p0.d_2.k. Objects that do not match the kind
 * cause a ClassCastException.
 */
package app.main;

import android.health.connect.datatypes.HeartRateRecord;

import java.io.File;
import java.util.Comparator;

public final class SampleComparator implements Comparator {
    public final int kind;

    public SampleComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return p0.d_2.k(((HeartRateRecord.HeartRateSample) obj).getTime(),
                        ((HeartRateRecord.HeartRateSample) obj2).getTime());
            // Every kind other than 0 compares files, so a new comparison kind needs its own case.
            default:
                return p0.d_2.k(((File) obj).getName(), ((File) obj2).getName());
        }
    }
}
