package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ElmeVo extends GeneratedMessageLite<ElmeVo, ElmeVo.Builder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  private int freshMuclesBeforeMemoizedSerializedSize = -1;
  public static final int FRESH_MUCLES_BEFORE_FIELD_NUMBER = 1;
  private Internal.LongList
      freshMuclesBefore_ = GeneratedMessageLite.emptyLongList();
  private int freshMusclesAfterMemoizedSerializedSize = -1;
  public static final int FRESH_MUSCLES_AFTER_FIELD_NUMBER = 2;
  private Internal.LongList
      freshMusclesAfter_ = GeneratedMessageLite.emptyLongList();
  public static final int EDITED_MUSCLES_NUMBER_FIELD_NUMBER = 3;
  private long editedMusclesNumber_;
  private int editedMusclesNamesMemoizedSerializedSize = -1;
  public static final int EDITED_MUSCLES_NAMES_FIELD_NUMBER = 4;
  private Internal.LongList
      editedMusclesNames_ = GeneratedMessageLite.emptyLongList();
  public static final int RECOVERY_STATE_FIELD_NUMBER = 5;
  private long recoveryState_;

  private ElmeVo() {
  }

  private void ensureFreshMuclesBeforeMutable() {
    Internal.LongList tmp =
        freshMuclesBefore_;
    if (!tmp.isModifiable()) {
      freshMuclesBefore_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void ensureFreshMusclesAfterMutable() {
    Internal.LongList tmp =
        freshMusclesAfter_;
    if (!tmp.isModifiable()) {
      freshMusclesAfter_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setEditedMusclesNumber(long value) {
    bitField0_ |= 0x00000001;
    editedMusclesNumber_ = value;
  }

  private void ensureEditedMusclesNamesMutable() {
    Internal.LongList tmp =
        editedMusclesNames_;
    if (!tmp.isModifiable()) {
      editedMusclesNames_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setRecoveryState(long value) {
    bitField0_ |= 0x00000002;
    recoveryState_ = value;
  }

  static ElmeVo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ElmeVo.Builder newBuilder() {
    return (ElmeVo.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  static void applyFreshMuclesBefore(
      ElmeVo message, Iterable value) {
    message.addAllFreshMuclesBefore(value);
  }

  private void addAllFreshMuclesBefore(Iterable values) {
    ensureFreshMuclesBeforeMutable();
    AbstractMessageLite.addAll(values, freshMuclesBefore_);
  }

  static void applyFreshMusclesAfter(ElmeVo message, Iterable value) {
    message.addAllFreshMusclesAfter(value);
  }

  private void addAllFreshMusclesAfter(
      Iterable values) {
    ensureFreshMusclesAfterMutable();
    AbstractMessageLite.addAll(values, freshMusclesAfter_);
  }

  static void applyEditedMusclesNumber(ElmeVo message, long value) {
    message.setEditedMusclesNumber(value);
  }

  static void applyEditedMusclesNames(ElmeVo message, Iterable value) {
    message.addAllEditedMusclesNames(value);
  }

  private void addAllEditedMusclesNames(
      Iterable values) {
    ensureEditedMusclesNamesMutable();
    AbstractMessageLite.addAll(values, editedMusclesNames_);
  }

  static void applyRecoveryState(ElmeVo message, long value) {
    message.setRecoveryState(value);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ElmeVo, ElmeVo.Builder>
      implements MessageLiteOrBuilder {
    private Builder() {
      super(ElmeVo.defaultInstance());
    }

    public Builder addAllFreshMuclesBefore(Iterable value) {
      copyOnWrite();
      ElmeVo.applyFreshMuclesBefore((ElmeVo) instance, value);
      return this;
    }

    public Builder addAllFreshMusclesAfter(Iterable value) {
      copyOnWrite();
      ElmeVo.applyFreshMusclesAfter((ElmeVo) instance, value);
      return this;
    }

    public Builder setEditedMusclesNumber(long value) {
      copyOnWrite();
      ElmeVo.applyEditedMusclesNumber((ElmeVo) instance, value);
      return this;
    }

    public Builder addAllEditedMusclesNames(
        Iterable value) {
      copyOnWrite();
      ElmeVo.applyEditedMusclesNames((ElmeVo) instance, value);
      return this;
    }

    public Builder setRecoveryState(long value) {
      copyOnWrite();
      ElmeVo.applyRecoveryState((ElmeVo) instance, value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ElmeVo();
      }
      case NEW_BUILDER: {
        return new ElmeVo.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "freshMuclesBefore_",
            "freshMusclesAfter_",
            "editedMusclesNumber_",
            "editedMusclesNames_",
            "recoveryState_",
          };
          String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0003\u0000\u0001%\u0002%\u0003" +
              "\u1002\u0000\u0004%\u0005\u1002\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser parser = PARSER;
        if (parser == null) {
          synchronized (ElmeVo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final ElmeVo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ElmeVo();
  }
  static {
    GeneratedMessageLite.registerDefaultInstance(
        ElmeVo.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser PARSER;
}
