package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExerciseRecommendation extends GeneratedMessageLite<ExerciseRecommendation, ExerciseRecommendation.Builder> implements MessageLiteOrBuilder {
    public static final int ENVIRONMENT_FIELD_NUMBER = 5;
    public static final int EXERCISE_GROUP_UUID_FIELD_NUMBER = 8;
    public static final int EXERCISE_ID_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 9;
    private static volatile Parser PARSER = null;
    public static final int RECOMMENDED_REPS_FIELD_NUMBER = 6;
    public static final int RECOMMENDED_WEIGHTS_FIELD_NUMBER = 7;
    public static final int SOURCE_FIELD_NUMBER = 1;
    public static final int SUPERSET_GROUP_FIELD_NUMBER = 3;
    public static final int WORKOUT_ID_FIELD_NUMBER = 2;
    private int bitField0_;
    private long environment_;
    private long source_;
    private boolean supersetGroup_;
    private Internal.LongList recommendedReps_ = GeneratedMessageLite.emptyLongList();
    private int recommendedRepsMemoizedSerializedSize = -1;
    private Internal.ProtobufList recommendedWeights_ = GeneratedMessageLite.emptyProtobufList();
    private String workoutId_ = "";
    private String exerciseId_ = "";
    private String exerciseGroupUuid_ = "";
    private String name_ = "";
    private static final ExerciseRecommendation DEFAULT_INSTANCE = new ExerciseRecommendation();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(ExerciseRecommendation.class, DEFAULT_INSTANCE);
    }

    private ExerciseRecommendation() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ExerciseRecommendation, ExerciseRecommendation.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(ExerciseRecommendation.defaultInstance());
        }

        public Builder setSource(long value) {
            copyOnWrite();
            ExerciseRecommendation.applySource((ExerciseRecommendation) this.instance, value);
            return this;
        }

        public Builder setWorkoutId(String value) {
            copyOnWrite();
            ExerciseRecommendation.applyWorkoutId((ExerciseRecommendation) this.instance, value);
            return this;
        }

        public Builder setSupersetGroup(boolean value) {
            copyOnWrite();
            ExerciseRecommendation.applySupersetGroup((ExerciseRecommendation) this.instance, value);
            return this;
        }

        public Builder setExerciseId(String value) {
            copyOnWrite();
            ExerciseRecommendation.applyExerciseId((ExerciseRecommendation) this.instance, value);
            return this;
        }

        public Builder setEnvironment(long value) {
            copyOnWrite();
            ExerciseRecommendation.applyEnvironment((ExerciseRecommendation) this.instance, value);
            return this;
        }

        public Builder addAllRecommendedReps(Iterable values) {
            copyOnWrite();
            ExerciseRecommendation.applyAllRecommendedReps((ExerciseRecommendation) this.instance, values);
            return this;
        }

        public Builder addAllRecommendedWeights(Iterable values) {
            copyOnWrite();
            ExerciseRecommendation.applyAllRecommendedWeights((ExerciseRecommendation) this.instance, values);
            return this;
        }

        public Builder setExerciseGroupUuid(String value) {
            copyOnWrite();
            ExerciseRecommendation.applyExerciseGroupUuid((ExerciseRecommendation) this.instance, value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ExerciseRecommendation.applyName((ExerciseRecommendation) this.instance, value);
            return this;
        }
    }

    private void addAllRecommendedReps(Iterable values) {
        ensureRecommendedRepsMutable();
        AbstractMessageLite.addAll(values, this.recommendedReps_);
    }

    private void addAllRecommendedWeights(Iterable values) {
        ensureRecommendedWeightsMutable();
        AbstractMessageLite.addAll(values, this.recommendedWeights_);
    }

    private void ensureRecommendedRepsMutable() {
        Internal.LongList tmp = this.recommendedReps_;
        if (!tmp.isModifiable()) {
            this.recommendedReps_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureRecommendedWeightsMutable() {
        Internal.ProtobufList tmp = this.recommendedWeights_;
        if (!tmp.isModifiable()) {
            this.recommendedWeights_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEnvironment(long value) {
        this.bitField0_ |= 16;
        this.environment_ = value;
    }

    private void setExerciseGroupUuid(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.exerciseGroupUuid_ = value;
    }

    private void setExerciseId(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.exerciseId_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.name_ = value;
    }

    private void setSource(long value) {
        this.bitField0_ |= 1;
        this.source_ = value;
    }

    private void setSupersetGroup(boolean value) {
        this.bitField0_ |= 4;
        this.supersetGroup_ = value;
    }

    private void setWorkoutId(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.workoutId_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExerciseRecommendation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"bitField0_", "source_", "workoutId_", "supersetGroup_", "exerciseId_", "environment_", "recommendedReps_", "recommendedWeights_", "exerciseGroupUuid_", "name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0002\u0000\u0001\u1002\u0000\u0002\u1208\u0001" +
                    "\u0003\u1007\u0002\u0004\u1208\u0003\u0005\u1002\u0004\u0006%\u0007\u021a\b\u1208" +
                    "\u0005\t\u1208\u0006", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseRecommendation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static void applyAllRecommendedReps(ExerciseRecommendation id, Iterable v) {
        id.addAllRecommendedReps(v);
    }

    static void applyAllRecommendedWeights(ExerciseRecommendation id, Iterable v) {
        id.addAllRecommendedWeights(v);
    }

    static void applyEnvironment(ExerciseRecommendation id, long v) {
        id.setEnvironment(v);
    }

    static void applyExerciseGroupUuid(ExerciseRecommendation id, String v) {
        id.setExerciseGroupUuid(v);
    }

    static void applyExerciseId(ExerciseRecommendation id, String v) {
        id.setExerciseId(v);
    }

    static void applyName(ExerciseRecommendation id, String v) {
        id.setName(v);
    }

    static void applySource(ExerciseRecommendation id, long v) {
        id.setSource(v);
    }

    static void applySupersetGroup(ExerciseRecommendation id, boolean v) {
        id.setSupersetGroup(v);
    }

    static void applyWorkoutId(ExerciseRecommendation id, String v) {
        id.setWorkoutId(v);
    }

    static ExerciseRecommendation defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
