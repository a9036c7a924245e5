package core

/** A value with a protobuf form of its own (AnalyticsContext.toProto). */
interface ProtoConvertible
