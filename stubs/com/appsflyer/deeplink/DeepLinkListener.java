// Stand-in for AppsFlyer's unified deep-link listener, which can't be had here.
package com.appsflyer.deeplink;

public interface DeepLinkListener {

    void onDeepLinking(DeepLinkResult deepLinkResult);
}
