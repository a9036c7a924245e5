package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Notification open: notification name and type.
 */
public final class NotificationOpenProto extends GeneratedMessageLite<
        NotificationOpenProto, NotificationOpenProto.Builder> implements MessageLiteOrBuilder {
    private NotificationOpenProto() {
    }

    private int bitField0_;
    public static final int NOTIFICATION_NAME_FIELD_NUMBER = 1;
    private long notificationName_;
    private void setNotificationName(long value) {
        bitField0_ |= 0x00000001;
        notificationName_ = value;
    }

    public static final int NOTIFICATION_TYPE_FIELD_NUMBER = 2;
    private long notificationType_;
    private void setNotificationType(long value) {
        bitField0_ |= 0x00000002;
        notificationType_ = value;
    }

    public static NotificationOpenProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NotificationOpenProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "notificationName_",
                    "notificationType_",
                };
                String info =
                    "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                        "\u1002\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<NotificationOpenProto> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationOpenProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<NotificationOpenProto>(DEFAULT_INSTANCE);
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

    private static final NotificationOpenProto DEFAULT_INSTANCE;
    static {
        NotificationOpenProto defaultInstance = new NotificationOpenProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            NotificationOpenProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                NotificationOpenProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setNotificationName(long value) {
            copyOnWrite();
            instance.setNotificationName(value);
            return this;
        }

        public Builder setNotificationType(long value) {
            copyOnWrite();
            instance.setNotificationType(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<NotificationOpenProto> PARSER;
}
