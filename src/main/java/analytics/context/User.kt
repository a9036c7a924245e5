/*
 * Wraps an optional user id for UserInfo. A null id stays unset in the proto, and an unset id
 * reads back as null.
 */
package analytics.context

import app.workout.proto.UserInfo

public data class User(
    public val userId: String?
) {
    public fun toProto(): UserInfo {
        val df = UserInfo.newBuilder()
        userId?.let { df.setUserId(it) }
        return df.build()
    }

    public companion object {
        public fun fromProto(proto: UserInfo): User {
            return User(
                userId = if (proto.hasUserId()) proto.userId else null
            )
        }
    }
}
