/*
 * Records a sign-in, keeping an optional auth provider, source screen and deep-link flag.
 * payload() sets each present value on the generated sign-in message, imported under an alias to
 * avoid a clash with this class's name, then places it in an Event and serializes that with an
 * empty header. properties() returns the same values as a map, and the destination list is empty.
 */
package app.analytics.events

import app.analytics.model.AuthProvider
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SignInEvent as ProtobufSignInEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class SignInEvent public constructor(
    private val signInMethod: AuthProvider?,
    private val source: Destination?,
    private val withDeepLink: Boolean?,
) : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // Setters run only for non-null values, since generated setters do not accept null.
        val eventPayload = ProtobufSignInEvent.newBuilder()
            .apply {
                if (signInMethod != null) {
                    setSignInMethod(signInMethod.code)
                }
                if (source != null) {
                    setSource(source.code)
                }
                if (withDeepLink != null) {
                    // The flag is passed through unchanged, both here and in properties().
                    setWithDeepLink(withDeepLink)
                }
            }
            .build()
        return Event.newBuilder().apply {
            setSignIn(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
            override val payload: ByteString = build().toByteString()
            override val header: ByteString = emptyHeader()
        }
    }

    private fun emptyHeader(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        return buildEvent()
    }

    override fun destinations(): List<String> {
        return listOf()
    }

    override fun properties(): Map<String, Any> {
        // Enum values appear by name, and a false flag is kept because only nulls are filtered
        // out.
        return listOf(
            "sign_in_method" to signInMethod?.name,
            "source" to source?.name,
            "with_deep_link" to withDeepLink,
        ).filter { it.second != null }.associate { it.first to it.second as Any }
    }

    override fun name(): String {
        return "SignIn"
    }
}
