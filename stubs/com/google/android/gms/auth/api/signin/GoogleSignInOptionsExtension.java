// Stand-in for Google Play services' GoogleSignInOptionsExtension (Play services is an on-device host program this
// build lacks): the scopes an API needs granted to the signed-in account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.List;

public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}
