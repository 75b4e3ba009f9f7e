// Stand-in for Google Fit's GoalsApi (Play services is an on-device host program this build lacks): reads the goals
// that the run has set with setGoal, for a client connected with the signed-in account.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GoalsApi {
    private final Map<DataType, Goal> goals = new ConcurrentHashMap<>();

    GoalsApi() {
    }

    /** Stand-in only: the run sets the user's current goal for a data type (as the Fit app would). */
    public void setGoal(DataType dataType, double value) {
        goals.put(dataType, new Goal(new Goal.MetricObjective(dataType.getName(), value)));
    }

    public PendingResult<GoalsResult> readCurrentGoals(GoogleApiClient client, GoalsReadRequest request) {
        List<Goal> found = new ArrayList<>();
        if (client.hasConnectedApi(Fitness.GOALS_API)) {
            for (DataType dataType : request.getDataTypes()) {
                Goal goal = goals.get(dataType);
                if (goal != null) found.add(goal);
            }
        }
        return new PendingResult<>(new GoalsResult(found));
    }
}
