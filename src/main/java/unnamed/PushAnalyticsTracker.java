/*
 * Turns a received push message into queued analytics work: the source's parser reads the message
 * data, and only a payload with a user id, doctor name, message and send date becomes worker input
 * for a one-time WorkManager request that needs a network connection. Incomplete payloads enqueue
 * nothing and only log a warning. getFloat reads a two-level map of key, then attribute, to float
 * arrays. getSessionService casts the same holder back to a SessionService.
 */
package unnamed;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.push.workers.ReceivedPushAnalyticsWorker;

import timber.log.Timber;

/**
 * Each method casts holder to a different type, so an instance supports only the method matching
 * its constructor; calling any other method throws ClassCastException.
 * The analytics library's provider role (Context constructor and get()) was merged in here and is dropped.
 */
public final class PushAnalyticsTracker {

    // Holds an EventTracker, ReceivedPushSource or HashMap depending on the constructor used.
    public final Object holder;

    public PushAnalyticsTracker(EventTracker eventTracker) {
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        holder = eventTracker;
    }

    /**
     * Unlike the EventTracker constructor, this one stores its argument without a null check.
     */
    public PushAnalyticsTracker(ReceivedPushSource pushRepository) {
        holder = pushRepository;
    }

    public PushAnalyticsTracker() {
        // getFloat reads this map as key to an inner HashMap of attribute name to float array.
        holder = new HashMap<>();
    }

    /**
     * The analytics tracker of an instance built with the EventTracker constructor (the app's tracker is both).
     */
    public final SessionService getSessionService() {
        return (SessionService) holder;
    }

    public final void trackReceivedPush(RemoteMessage pushMessage) {
        NullChecks.checkNotNullParameter("pushMessage", pushMessage);
        if (Timber.treeCount() > 0) {
            Objects.toString(pushMessage.getData());
        }
        // Works only on an instance built with the ReceivedPushSource constructor.
        ReceivedPushSource pushRepository = (ReceivedPushSource) holder;
        // getClass() dereferences the source, so a null source throws NullPointerException here
        // before its parser or context is used.
        pushRepository.getClass();
        PushMessageParser2 parser = (PushMessageParser2) pushRepository.parser;
        Map<String, String> pushMessageData = pushMessage.getData();
        NullChecks.checkParameterIsNotNull("pushMessageData.data", pushMessageData);
        // A null result means the data could not be turned into a payload, and the method ends
        // with the warning branch.
        PushRedirectData pushPayload = parser.parsePushMessage(pushMessageData);
        Data data;
        if (pushPayload != null) {
            Long userId = pushPayload.getUserId();
            if (userId != null) {
                long ehrId = userId;
                String doctorName = pushPayload.getDoctorName();
                String message;
                Date sendDate;
                ReceivedPushEvent receivedPushEvent;
                // The assignments inside the condition short-circuit, so the message is read only
                // when a doctor name exists, and the send date only when a message exists.
                if (doctorName != null && (message = pushPayload.getMessage()) != null
                        && (sendDate = pushPayload.getSendDate()) != null) {
                    // Locale.US keeps ASCII digits whatever the device locale is; the pattern has
                    // no zone suffix, so the time is written in the JVM default time zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    String formattedDate = simpleDateFormat.format(sendDate);
                    NullChecks.checkParameterIsNotNull("SimpleDateFormat(ANALYTI\u2026, Locale.US).format(date)", formattedDate);
                    receivedPushEvent = new ReceivedPushEvent(doctorName, message, formattedDate);
                } else {
                    receivedPushEvent = null;
                }
                if (receivedPushEvent != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("worker_arg_track_received_push_ehr_id", Long.valueOf(ehrId));
                    hashMap.put("worker_arg_track_received_push_text", receivedPushEvent.text);
                    hashMap.put("worker_arg_track_received_push_type", receivedPushEvent.type);
                    hashMap.put("worker_arg_track_received_push_datetime", receivedPushEvent.dateTime);
                    // The timestamp is the receipt time in epoch milliseconds, separate from the
                    // formatted send date.
                    long currentTimeMillis = System.currentTimeMillis();
                    new DateModel(currentTimeMillis);
                    hashMap.put("worker_arg_track_received_push_timestamp", Long.valueOf(currentTimeMillis));
                    data = new Data(hashMap);
                    // Serializing here, as Data.Builder.build does, checks the payload against
                    // WorkManager's data size limit before the request is built.
                    Data.toByteArrayInternal(data);
                } else {
                    data = null;
                }
            } else {
                data = null;
            }
        } else {
            data = null;
        }
        if (data != null) {
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            // Exponential backoff doubles from 10 seconds on each retry, for example 10, 20, then
            // 40 seconds.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ReceivedPushAnalyticsWorker.class)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS);
            builder.setConstraints(constraints);
            builder.setInputData(data);
            OneTimeWorkRequest build = builder.build();
            // Uses the WorkManager singleton for the source's context, so WorkManager must already
            // be initialized.
            WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance((Context) pushRepository.context);
            workManagerImpl.getClass();
            List list = Collections.singletonList(build);
            if (list.isEmpty()) {
                throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
            }
            // A continuation of this single request, enqueued directly; it is not unique work, so
            // every tracked push gets its own request.
            new WorkContinuationImpl(workManagerImpl, list).enqueue();
        } else if (Timber.treeCount() > 0) {
            Timber.w((Throwable) null,
                    "No data to send a received push message analytics. Message data: " + pushMessage.getData());
        }
    }

    // Returns the first value stored for the key and attribute, or NaN if there is none.
    public final float getFloat(Object key, String attribute) {
        HashMap hashMap = (HashMap) holder;
        // A missing key and a missing attribute both give NaN, so callers test with Float.isNaN,
        // not with equality.
        if (!hashMap.containsKey(key)) {
            return Float.NaN;
        }
        HashMap attributes = (HashMap) hashMap.get(key);
        if (attributes != null && attributes.containsKey(attribute)) {
            float[] values = (float[]) attributes.get(attribute);
            if (values == null) {
                return Float.NaN;
            }
            // Only the first element counts: for example an array of 3.5 and 1.0 gives 3.5, while
            // an empty array falls through to NaN.
            if (values.length > 0) {
                return values[0];
            }
        }
        return Float.NaN;
    }

}
