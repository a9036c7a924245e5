package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Exercises added: source, workout, count, superset group, exercises, environment, recommendations and exercise group.
 */
public final class ExercisesAddedProto extends GeneratedMessageLite<
        ExercisesAddedProto, ExercisesAddedProto.Builder> implements MessageLiteOrBuilder {
    private ExercisesAddedProto() {
        workoutId_ = "";
        exerciseIds_ = emptyLongList();
        recommendedReps_ = emptyLongList();
        recommendedWeights_ = GeneratedMessageLite.emptyProtobufList();
        exerciseGroupUuid_ = "";
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    public static final int WORKOUT_ID_FIELD_NUMBER = 2;
    private java.lang.String workoutId_;
    private void setWorkoutId(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        workoutId_ = value;
    }

    public static final int NUMBER_OF_EXERCISES_FIELD_NUMBER = 3;
    private int numberOfExercises_;
    private void setNumberOfExercises(int value) {
        bitField0_ |= 0x00000004;
        numberOfExercises_ = value;
    }

    public static final int SUPERSET_GROUP_FIELD_NUMBER = 4;
    private boolean supersetGroup_;
    private void setSupersetGroup(boolean value) {
        bitField0_ |= 0x00000008;
        supersetGroup_ = value;
    }

    public static final int EXERCISE_IDS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.LongList exerciseIds_;
    private int exerciseIdsMemoizedSerializedSize = -1;
    private void ensureExerciseIdsIsMutable() {
        com.google.protobuf.Internal.LongList tmpList = exerciseIds_;
        if (!tmpList.isModifiable()) {
            exerciseIds_ =
                GeneratedMessageLite.mutableCopy(tmpList);
        }
    }
    private void addAllExerciseIds(
            java.lang.Iterable<? extends java.lang.Long> values) {
        ensureExerciseIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, exerciseIds_);
    }

    public static final int ENVIRONMENT_FIELD_NUMBER = 6;
    private long environment_;
    private void setEnvironment(long value) {
        bitField0_ |= 0x00000010;
        environment_ = value;
    }

    public static final int RECOMMENDED_REPS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.LongList recommendedReps_;
    private int recommendedRepsMemoizedSerializedSize = -1;
    private void ensureRecommendedRepsIsMutable() {
        com.google.protobuf.Internal.LongList tmpList = recommendedReps_;
        if (!tmpList.isModifiable()) {
            recommendedReps_ =
                GeneratedMessageLite.mutableCopy(tmpList);
        }
    }
    private void addAllRecommendedReps(
            java.lang.Iterable<? extends java.lang.Long> values) {
        ensureRecommendedRepsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, recommendedReps_);
    }

    public static final int RECOMMENDED_WEIGHTS_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> recommendedWeights_;
    private void ensureRecommendedWeightsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
            recommendedWeights_;
        if (!tmp.isModifiable()) {
            recommendedWeights_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void addAllRecommendedWeights(
            java.lang.Iterable<java.lang.String> values) {
        ensureRecommendedWeightsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, recommendedWeights_);
    }

    public static final int EXERCISE_GROUP_UUID_FIELD_NUMBER = 9;
    private java.lang.String exerciseGroupUuid_;
    private void setExerciseGroupUuid(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000020;
        exerciseGroupUuid_ = value;
    }

    public static ExercisesAddedProto getDefaultInstance() {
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
                return new ExercisesAddedProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "source_",
                    "workoutId_",
                    "numberOfExercises_",
                    "supersetGroup_",
                    "exerciseIds_",
                    "environment_",
                    "recommendedReps_",
                    "recommendedWeights_",
                    "exerciseGroupUuid_",
                };
                String info =
                    "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0003\u0000\u0001\u1002\u0000\u0002\u1208\u0001" +
                        "\u0003\u1004\u0002\u0004\u1007\u0003\u0005%\u0006\u1002\u0004\u0007%\b\u021a\t\u1208" +
                        "\u0005";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ExercisesAddedProto> parser = PARSER;
                if (parser == null) {
                    synchronized (ExercisesAddedProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ExercisesAddedProto>(DEFAULT_INSTANCE);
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

    private static final ExercisesAddedProto DEFAULT_INSTANCE;
    static {
        ExercisesAddedProto defaultInstance = new ExercisesAddedProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            ExercisesAddedProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                ExercisesAddedProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder setWorkoutId(java.lang.String value) {
            copyOnWrite();
            instance.setWorkoutId(value);
            return this;
        }

        public Builder setNumberOfExercises(int value) {
            copyOnWrite();
            instance.setNumberOfExercises(value);
            return this;
        }

        public Builder setSupersetGroup(boolean value) {
            copyOnWrite();
            instance.setSupersetGroup(value);
            return this;
        }

        public Builder addAllExerciseIds(
                java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            instance.addAllExerciseIds(values);
            return this;
        }

        public Builder setEnvironment(long value) {
            copyOnWrite();
            instance.setEnvironment(value);
            return this;
        }

        public Builder addAllRecommendedReps(
                java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            instance.addAllRecommendedReps(values);
            return this;
        }

        public Builder addAllRecommendedWeights(
                java.lang.Iterable<java.lang.String> values) {
            copyOnWrite();
            instance.addAllRecommendedWeights(values);
            return this;
        }

        public Builder setExerciseGroupUuid(java.lang.String value) {
            copyOnWrite();
            instance.setExerciseGroupUuid(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<ExercisesAddedProto> PARSER;
}
