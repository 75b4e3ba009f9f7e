// Stand-in for Google Play services' GoogleApiClient (Play services is an on-device host program this build lacks):
// a client for some APIs and scopes that, on connect, takes the signed-in Google account (if any) as its own.
package com.google.android.gms.common.api;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<Api> apis;
    private final List<Scope> scopes;
    private GoogleSignInAccount account;

    GoogleApiClient(Context context, List<Api> apis, List<Scope> scopes) {
        this.context = context;
        this.apis = apis;
        this.scopes = scopes;
    }

    public void connect() {
        account = GoogleSignIn.getLastSignedInAccount(context);
    }

    public void disconnect() {
        account = null;
    }

    public boolean isConnected() {
        return account != null;
    }

    public boolean hasConnectedApi(Api api) {
        return isConnected() && apis.contains(api);
    }

    public static class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<>();
        private final List<Scope> scopes = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        /** The default account is the signed-in one, taken on connect. */
        public Builder useDefaultAccount() {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis, scopes);
        }
    }
}
