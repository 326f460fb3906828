package com.evernote.android.job

/** Runs a job for a scheduled request now on android-job's executor, as its platform job service does. */
fun JobManager.runNow(request: JobRequest, job: Job): Job.Result =
    jobExecutor.execute(context, request, job, request.transientExtras).get()

/** The job that the registered job creators make for a tag. */
fun JobManager.createJob(tag: String): Job? = jobCreatorHolder.createJob(tag)
