/*
 * Contract for turning raw server response text into ParseResult values.
 */
package palta.parser

import result.ParseResult

interface ResponseParser {

    fun parseFeatures(response: String): ParseResult

    fun parseSubscriptions(response: String): ParseResult
}
