// Stand-in for Firebase Remote Config's value type, which can't be had here: the conversions the
// code reads (see FirebaseRemoteConfig for what the stand-in answers).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    String asString();

    boolean asBoolean();

    double asDouble();

    long asLong();
}
