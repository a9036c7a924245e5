/*
 * Parses server responses for features and subscriptions into ParseResult values. Both public
 * methods first run parseJson, which rejects empty or malformed bodies. Next they require a
 * top-level array and hand each element to FeatureParser or SubscriptionParser. Those two parsers
 * share one lazily created logger.
 */
package palta.parser

import org.json.JSONObject
import logging.LoggerProvider
import errors.ParseError
import result.ParseResult

internal class ServerResponseParser(
    private val loggerProvider: LoggerProvider,
) : ResponseParser {

    /**
     * The logger is fetched on first use. Both parsers below receive this same instance.
     */
    private val logger by lazy { loggerProvider.getLogger() }
    private val subscriptionParser by lazy { SubscriptionParser(logger) }
    private val featureParser by lazy { FeatureParser(logger) }

    private fun errorResult(message: String): ParseResult =
        ParseResult.Failure(ParseError(message))

    /**
     * Outcomes: "" gives Failure("Empty body"), "abc" gives Failure("Wrong json"), and "{}" gives
     * Success holding a JSONObject.
     */
    private fun parseJson(json: String): ParseResult {
        logger.debug("PaltaServerResponseParser: json->$json")
        return if (json.isEmpty()) {
            errorResult("Empty body")
        } else {
            val jsonObject = parseJsonObject(json)
            if (jsonObject != null) {
                ParseResult.Success(jsonObject)
            } else {
                logger.warning("PaltaServerResponseParser: Problem with json format")
                errorResult("Wrong json")
            }
        }
    }

    /**
     * Per-element problems never fail the whole call. Bad elements are logged and dropped, so
     * "{"features":[]}" or a list of only invalid entries still gives Success with an empty list.
     */
    override fun parseFeatures(response: String): ParseResult =
        when (val jsonResult = parseJson(response)) {
            is ParseResult.Failure -> ParseResult.Failure(jsonResult.error)
            is ParseResult.Success -> {
                // The cast holds because parseJson only builds Success around a JSONObject.
                val featuresJsonArray = (jsonResult.data as JSONObject).optJSONArray("features")
                // optJSONArray returns null both when the key is absent and when its value is not
                // an array.
                if (featuresJsonArray == null) {
                    logger.warning("PaltaServerResponseParser: Features field is missing")
                    errorResult("Features field is missing")
                } else {
                    ParseResult.Success(
                        featuresJsonArray.parseObjects {
                            logger.warning("PaltaServerResponseParser: Problem with $it in features list")
                        }
                            .mapNotNull { jsonObject ->
                                featureParser.parseFeature(jsonObject)
                            }
                    )
                }
            }
        }

    /**
     * Same flow as parseFeatures, but it reads the "subscriptions" array and calls
     * SubscriptionParser.
     */
    override fun parseSubscriptions(response: String): ParseResult =
        when (val jsonResult = parseJson(response)) {
            is ParseResult.Failure -> ParseResult.Failure(jsonResult.error)
            is ParseResult.Success -> {
                val subscriptionsJsonArray = (jsonResult.data as JSONObject).optJSONArray("subscriptions")
                if (subscriptionsJsonArray == null) {
                    logger.warning("PaltaServerResponseParser: Subscriptions field is missing")
                    errorResult("Subscriptions field is missing")
                } else {
                    ParseResult.Success(
                        subscriptionsJsonArray.parseObjects {
                            logger.warning("PaltaServerResponseParser: Problem with $it in subscriptions list")
                        }
                            .mapNotNull { jsonObject ->
                                subscriptionParser.parseSubscription(jsonObject)
                            }
                    )
                }
            }
        }
}
