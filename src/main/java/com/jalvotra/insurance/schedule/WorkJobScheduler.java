package com.jalvotra.insurance.schedule;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

/**
 * Job target for ScheduleFactory.scheduleJob. It only makes sure WorkService is running.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class WorkJobScheduler extends JobService {
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("WorkJobScheduler", "onStartJob");
        // On Android 8.0+, starting a service from the background can throw IllegalStateException.
        // startWorkService catches and logs it.
        ScheduleFactory.startWorkService(this.getApplicationContext());

        return false; // Answers the question: "Is there still work going on?"
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d("WorkJobScheduler", "onStopJob");
        return false; // Answers the question: "Should this job be retried?"
    }

}
