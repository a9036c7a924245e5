package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Exercise replacement tap: source, exercise and block.
 */
public final class ExerciseReplacementTapProto extends GeneratedMessageLite<
        ExerciseReplacementTapProto, ExerciseReplacementTapProto.Builder> implements MessageLiteOrBuilder {
    private ExerciseReplacementTapProto() {
        exerciseId_ = "";
        exerciseName_ = "";
        blockId_ = "";
        blockName_ = "";
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    public static final int EXERCISE_ID_FIELD_NUMBER = 2;
    private java.lang.String exerciseId_;
    private void setExerciseId(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        exerciseId_ = value;
    }

    public static final int EXERCISE_NAME_FIELD_NUMBER = 3;
    private java.lang.String exerciseName_;
    private void setExerciseName(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        exerciseName_ = value;
    }

    public static final int BLOCK_ID_FIELD_NUMBER = 4;
    private java.lang.String blockId_;
    private void setBlockId(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        blockId_ = value;
    }

    public static final int BLOCK_NAME_FIELD_NUMBER = 5;
    private java.lang.String blockName_;
    private void setBlockName(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        blockName_ = value;
    }

    public static final int BLOCK_TYPE_FIELD_NUMBER = 6;
    private long blockType_;
    private void setBlockType(long value) {
        bitField0_ |= 0x00000020;
        blockType_ = value;
    }

    public static ExerciseReplacementTapProto getDefaultInstance() {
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
                return new ExerciseReplacementTapProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "source_",
                    "exerciseId_",
                    "exerciseName_",
                    "blockId_",
                    "blockName_",
                    "blockType_",
                };
                String info =
                    "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                        "\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1002\u0005" +
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ExerciseReplacementTapProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseReplacementTapProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ExerciseReplacementTapProto>(DEFAULT_INSTANCE);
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

    private static final ExerciseReplacementTapProto DEFAULT_INSTANCE;
    static {
        ExerciseReplacementTapProto defaultInstance = new ExerciseReplacementTapProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            ExerciseReplacementTapProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                ExerciseReplacementTapProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder setExerciseId(java.lang.String value) {
            copyOnWrite();
            instance.setExerciseId(value);
            return this;
        }

        public Builder setExerciseName(java.lang.String value) {
            copyOnWrite();
            instance.setExerciseName(value);
            return this;
        }

        public Builder setBlockId(java.lang.String value) {
            copyOnWrite();
            instance.setBlockId(value);
            return this;
        }

        public Builder setBlockName(java.lang.String value) {
            copyOnWrite();
            instance.setBlockName(value);
            return this;
        }

        public Builder setBlockType(long value) {
            copyOnWrite();
            instance.setBlockType(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<ExerciseReplacementTapProto> PARSER;
}
