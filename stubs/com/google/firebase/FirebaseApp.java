// Stand-in for com.google.firebase.FirebaseApp (firebase-common), which can't be had here: only the
// type is used (the vendored Performance module in perf/di holds one); no app is ever initialised.
package com.google.firebase;

public final class FirebaseApp {

    private FirebaseApp() {
    }
}
