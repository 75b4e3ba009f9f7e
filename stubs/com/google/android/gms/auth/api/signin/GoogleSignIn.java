// Stand-in for Google Play services' GoogleSignIn (Play services is an on-device host program this build lacks):
// signed out until a run signs an account in with signIn(); asking for permissions grants them to the signed-in
// account and reports RESULT_OK, and with no account signed in reports RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    /** Stand-in only: the run signs an account in (null signs out), as the sign-in screen would. */
    public static void signIn(GoogleSignInAccount account) {
        signedIn = account;
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    /** The signed-in account, else an account with nothing granted. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        GoogleSignInAccount account = signedIn;
        return account != null ? account : new GoogleSignInAccount("<<default account>>");
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }

    public static void requestPermissions(final Fragment fragment, final int requestCode, GoogleSignInAccount account,
            GoogleSignInOptionsExtension extension) {
        final boolean granted = account != null && account == signedIn;
        if (granted) account.getGrantedScopes().addAll(extension.getImpliedScopes());
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode,
                granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null));
    }
}
