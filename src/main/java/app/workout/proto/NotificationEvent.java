package app.workout.proto;

public final class NotificationEvent extends com.google.protobuf.GeneratedMessageLite<NotificationEvent, NotificationEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private NotificationEvent() {
  }

  private int bitField0_;
  public static final int NOTIFICATION_NAME_FIELD_NUMBER = 1;
  private long notificationName_;

  public static final int NOTIFICATION_TYPE_FIELD_NUMBER = 2;
  private long notificationType_;

  private static final NotificationEvent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NotificationEvent();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(NotificationEvent.class, DEFAULT_INSTANCE);
  }

  static NotificationEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<NotificationEvent> PARSER;


    private void setNotificationName(
        long value) {
      bitField0_ |= 0x00000001;
      notificationName_ = value;
    }
    private void setNotificationType(
        long value) {
      bitField0_ |= 0x00000002;
      notificationType_ = value;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg_0,
        Object arg_1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new NotificationEvent();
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
            String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                "\u1002\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<NotificationEvent> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationEvent.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<NotificationEvent>(
                            DEFAULT_INSTANCE);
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

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        NotificationEvent, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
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

}
