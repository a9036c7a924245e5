// Stand-in for Firebase Performance's OkHttp wrapper, which can't be had here: runs the call as
// OkHttp would without it; no network metric is recorded or sent.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
