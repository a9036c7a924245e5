package app.workout.proto;

public final class NotificationReport extends com.google.protobuf.GeneratedMessageLite<NotificationReport, NotificationReport.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private NotificationReport() {}

    private void setNotificationResult(long value) {
        bitField0_ |= 0x00000002;
        notificationResult_ = value;
    }

    private void setNotificationType(long value) {
        bitField0_ |= 0x00000001;
        notificationType_ = value;
    }

    private void setSource(long value) {
        bitField0_ |= 0x00000004;
        source_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<NotificationReport, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setNotificationResult(long value) {
            copyOnWrite();
            NotificationReport.setNotificationResult(
                    (NotificationReport) instance, value);
            return this;
        }

        public Builder setNotificationType(long value) {
            copyOnWrite();
            NotificationReport.setNotificationType(
                    (NotificationReport) instance, value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            NotificationReport.setSource(
                    (NotificationReport) instance, value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NotificationReport();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "notificationType_",
                        "notificationResult_",
                        "source_",
                };
                String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001\u0003\u1002\u0002";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<NotificationReport> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationReport.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<NotificationReport>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final int NOTIFICATION_TYPE_FIELD_NUMBER = 1;
    public static final int NOTIFICATION_RESULT_FIELD_NUMBER = 2;
    public static final int SOURCE_FIELD_NUMBER = 3;
    private static final NotificationReport DEFAULT_INSTANCE;
    static {
        NotificationReport defaultInstance = new NotificationReport();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                NotificationReport.class, defaultInstance);
    }

    static NotificationReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setNotificationResult(NotificationReport message, long value) {
        message.setNotificationResult(value);
    }

    static void setNotificationType(NotificationReport message, long value) {
        message.setNotificationType(value);
    }

    static void setSource(NotificationReport message, long value) {
        message.setSource(value);
    }

    private static volatile com.google.protobuf.Parser PARSER;

    private int bitField0_;
    private long notificationType_;
    private long notificationResult_;
    private long source_;
}
