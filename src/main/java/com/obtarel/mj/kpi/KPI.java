package com.obtarel.mj.kpi;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.log.LogLimiter;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.net.PostResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Client logs of the older screens: each log is kept in the kpi table first, then the stored logs
 * are sent to the log host in one report_client_log call and deleted once the server took them, so
 * logs made offline go out with the next one.
 */
public class KPI {
    private static final int MAX_LOGS_PER_REPORT = 100;

    private final PostApi mPostApi;
    private final MjDb mDb;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    @Inject
    public KPI(SharedPreferences prefs, PostApi postApi, MjDb db) {
        mPostApi = postApi;
        mDb = db;
    }

    /** While the server limits logs at peak time, an ignorable log is dropped. */
    public void insert(Log log) {
        if (LogLimiter.isPeakTimeLimitOn() && log.isIgnorable()) {
            return;
        }
        final String json = log.toJson();
        mExecutor.execute(() -> {
            mDb.insertKpiLog(json);
            send();
        });
    }

    private void send() {
        List<Pair<Long, String>> rows = mDb.getKpiLogs(MAX_LOGS_PER_REPORT);
        if (rows.isEmpty()) {
            return;
        }
        List<String> logs = new ArrayList<>(rows.size());
        List<Long> ids = new ArrayList<>(rows.size());
        for (Pair<Long, String> row : rows) {
            ids.add(row.getFirst());
            logs.add(row.getSecond());
        }
        PostResponse response = mPostApi.reportClientLog(logs);
        if (response.isSuccessful()) {
            mDb.deleteKpiLogs(ids);
        }
    }
}
