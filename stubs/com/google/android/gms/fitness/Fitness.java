// Stand-in for Google Fit's Fitness entry point (Play services is an on-device host program this build lacks).
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;

public final class Fitness {
    public static final Api GOALS_API = new Api("Fitness.GOALS_API");
    public static final GoalsApi GoalsApi = new GoalsApi();

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(account);
    }
}
