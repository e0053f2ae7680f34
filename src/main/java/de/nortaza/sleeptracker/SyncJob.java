/*
 * Job service that hands the sync work to a worker thread and keeps the job marked as running.
 */
package de.nortaza.sleeptracker;

import kotlin.jvm.internal.Intrinsics;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.main.ActionRunnable;

import threads.WorkerThread;

public final class SyncJob extends JobService {
   public static final int RESULT_OK;

   static {
      RESULT_OK = 0;
   }

   @Override
   public final boolean onStartJob(JobParameters params) {
      Intrinsics.checkNotNullParameter(params, "params");
      ActionRunnable action = new ActionRunnable(this, 4, params);
      (new WorkerThread(action)).start();
      // Returning true tells the scheduler the work goes on in another thread, so the job stays
      // active until it is marked finished.
      return true;
   }

   @Override
   public final boolean onStopJob(JobParameters params) {
      Intrinsics.checkNotNullParameter(params, "params");
      // Returning true asks the scheduler to reschedule the job when it is stopped early.
      return true;
   }
}
