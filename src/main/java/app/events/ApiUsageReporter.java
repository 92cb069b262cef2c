/*
 * Sends throttled API usage reports through a logging client created for the "measurement:api"
 * key. Each reportUsage call packs one call record into a parcel and hands it to the client, but
 * only when no report has been made yet or more than minInterval has passed since lastReportTime.
 * The resulting task gets a completion listener that carries this reporter and the send time.
 * reportUsage itself never writes lastReportTime. getInstance lazily builds one shared reporter
 * from the consent store's context.
 */
package app.events;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.c0_2;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import api.ApiSettings;
import common.ApiCallRecord;
import common.ClientOptions;
import config.DurationConfig;
import logging.UsageLoggingClient;
import parcel.ParcelableData;
import tasks.Task;
import tasks.TaskExecutor;

public final class ApiUsageReporter
    {
        public static final Duration minInterval = DurationConfig.getDuration();

        /**
         * Set by the first getInstance call, and later calls return it even if they pass a
         * different store.
         */
        public static ApiUsageReporter instance;

        /**
         * -1 means nothing has been reported yet, which reportUsage checks before comparing
         * intervals.
         */
        public final AtomicLong lastReportTime = new AtomicLong(-1L);

        public final ConsentStore component;

        public final UsageLoggingClient client;

        public ApiUsageReporter(Context context, ConsentStore component) {
            ClientOptions clientKey = new ClientOptions("measurement:api");

            ApiSettings clientSettings = ApiSettings.DEFAULT;
            client = new UsageLoggingClient(
                    context,
                    null,
                    UsageLoggingClient.API,
                    clientKey,
                    clientSettings
            );
            this.component = component;
        }

        public static ApiUsageReporter getInstance(ConsentStore component) {
            if (instance == null) {
                instance = new ApiUsageReporter(component.context, component);
            }
            return instance;
        }

        public final synchronized void reportUsage(int code, int result, long startTs, long endTs) {
            // elapsedRealtime counts from boot, so wall-clock changes do not affect throttling.
            // Example: last 5000, now 5800, minInterval 1000 ms gives 800, which is not above
            // 1000, so nothing is sent. Exactly 1000 is also skipped.
            long now = SystemClock.elapsedRealtime();

            // Report only when nothing was reported yet or the minimum interval has passed
            if (lastReportTime.get() == -1 || now - lastReportTime.get() > minInterval.toMillis()) {
                ApiCallRecord kusage =
                        new ApiCallRecord(36301, code, 0, startTs, endTs, null, null, 0, result);


                // The single record is wrapped in a list. The send is asynchronous and its outcome
                // arrives through the returned Task.
                Task task = client.logUsage(new ParcelableData(0, Arrays.asList(kusage)));

                c0_2 listener = new c0_2(7, false);
                listener.ː = this;
                listener.ˏ = now;
                // The listener runs on TaskExecutor.DEFAULT once the task completes, holding this
                // reporter and the send time.
                task.addOnCompleteListener(TaskExecutor.DEFAULT, listener);
            }
        }
    }
