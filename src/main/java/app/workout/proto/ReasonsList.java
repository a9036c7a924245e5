package app.workout.proto;

import com.google.protobuf.Internal;

public final class ReasonsList extends com.google.protobuf.GeneratedMessageLite<ReasonsList, ReasonsList.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  private ReasonsList() {
    reasons_ = emptyLongList();
  }

  public static final int REASONS_FIELD_NUMBER = 1;
  private Internal.LongList reasons_;

  private static final ReasonsList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReasonsList();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ReasonsList.class, DEFAULT_INSTANCE);
  }

  static ReasonsList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReasonsList> PARSER;

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void addAllReasons(
      Iterable values) {
    ensureReasonsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values,
        reasons_);
  }
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void ensureReasonsIsMutable() {
    Internal.LongList tmp = reasons_;
    if (!tmp.isModifiable()) {
      reasons_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private int reasonsMemoizedSerializedSize = -1;

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg_0,
      Object arg_1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReasonsList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "reasons_",
          };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001%";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ReasonsList> parser = PARSER;
        if (parser == null) {
          synchronized (ReasonsList.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new DefaultInstanceBasedParser<ReasonsList>(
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

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReasonsList, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

      @SuppressWarnings("rawtypes")
      public Builder addAllReasons(
          Iterable values) {
        copyOnWrite();
        instance.addAllReasons(values);
        return this;
      }
  }

}
