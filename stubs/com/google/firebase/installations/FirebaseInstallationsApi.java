// Stand-in for com.google.firebase.installations.FirebaseInstallationsApi, which can't be had here:
// only the type is used, by the vendored Performance module in perf/di.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
