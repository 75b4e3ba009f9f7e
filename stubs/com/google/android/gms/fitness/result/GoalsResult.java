// Stand-in for Google Fit's GoalsResult (Play services is an on-device host program this build lacks): the goals a
// read found.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Goal;
import java.util.List;

public class GoalsResult {
    private final List<Goal> goals;

    public GoalsResult(List<Goal> goals) {
        this.goals = goals;
    }

    public List<Goal> getGoals() {
        return goals;
    }
}
