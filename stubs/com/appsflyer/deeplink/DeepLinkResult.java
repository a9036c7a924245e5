// Stand-in for AppsFlyer's deep-link result, which can't be had here: the AppsFlyerLib stand-in only
// ever answers NOT_FOUND, with no deep link.
package com.appsflyer.deeplink;

public class DeepLinkResult {

    public enum Status {
        FOUND,
        NOT_FOUND,
        ERROR
    }

    private final Status status;
    private final DeepLink deepLink;

    private DeepLinkResult(Status status, DeepLink deepLink) {
        this.status = status;
        this.deepLink = deepLink;
    }

    // Stand-in only: the answer for a launch that came through no link.
    public static DeepLinkResult notFound() {
        return new DeepLinkResult(Status.NOT_FOUND, null);
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }
}
