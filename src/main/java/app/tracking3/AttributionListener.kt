package app.tracking3

import com.appsflyer.AppsFlyerConversionListener
import logging.Logger

/**
 * AppsFlyer's install-attribution callbacks. Each one logs what it received; ZingApplication
 * extends it to hand the conversion data on.
 */
open class AttributionListener : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(installConversionData: MutableMap<String, Any>?) {
        Logger.tag(TAG).d("Conversion data: $installConversionData")
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Logger.tag(TAG).d("Conversion data failed: $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        Logger.tag(TAG).d("App open attribution: $attributionData")
    }

    override fun onAttributionFailure(errorMessage: String?) {
        Logger.tag(TAG).d("Attribution failed: $errorMessage")
    }

    private companion object {
        const val TAG = "AppsFlyer"
    }
}
