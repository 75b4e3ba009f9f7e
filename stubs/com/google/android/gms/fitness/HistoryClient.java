// Stand-in for Google Fit's HistoryClient (Play services is an on-device host program this build lacks): keeps the
// data points that the run inserts (one store for the process, as Fit keeps one per user) and answers reads from
// them, for an account granted the type's read scope.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    private static final int SIGN_IN_REQUIRED = 4;
    private static final List<DataPoint> store = Collections.synchronizedList(new ArrayList<DataPoint>());

    private final GoogleSignInAccount account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        store.addAll(dataSet.getDataPoints());
        return Tasks.forResult(null);
    }

    /** The day's total from local midnight until now: one data point, or none when nothing was recorded. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        if (!granted(dataType)) return signInRequired(dataType);
        Calendar midnight = Calendar.getInstance();
        long now = midnight.getTimeInMillis();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(aggregate(dataType, dataType, midnight.getTimeInMillis(), now));
    }

    /** One bucket per bucket length from the start of the range; the last one ends with the range. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (!granted(request.getInputType())) return signInRequired(request.getInputType());
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long length = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long from = start; from < end; from += length) {
            long to = Math.min(from + length, end);
            buckets.add(new Bucket(from, to,
                    Collections.singletonList(aggregate(request.getInputType(), request.getOutputType(), from, to))));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    private boolean granted(DataType dataType) {
        return account != null && account.getGrantedScopes().contains(new Scope(dataType.getScope(false)));
    }

    private static <T> Task<T> signInRequired(DataType dataType) {
        return Tasks.forException(new ApiException(SIGN_IN_REQUIRED, "no read access to " + dataType.getName()));
    }

    /** Sums each field of the input type's points that start within [from, to) into one point of the output type. */
    private static DataSet aggregate(DataType input, DataType output, long from, long to) {
        DataSet result = DataSet.create(output);
        DataPoint sum = result.createDataPoint().setTimeInterval(from, to, TimeUnit.MILLISECONDS);
        boolean any = false;
        synchronized (store) {
            for (DataPoint point : store) {
                long start = point.getStartTime(TimeUnit.MILLISECONDS);
                if (point.getDataType() != input || start < from || start >= to) continue;
                any = true;
                for (Field field : output.getFields()) {
                    if (field.isFloat()) {
                        sum.getValue(field).setFloat(sum.getValue(field).asFloat() + point.getValue(field).asFloat());
                    } else {
                        sum.getValue(field).setInt(sum.getValue(field).asInt() + point.getValue(field).asInt());
                    }
                }
            }
        }
        if (any) result.add(sum);
        return result;
    }
}
