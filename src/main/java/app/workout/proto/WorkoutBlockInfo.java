package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Workout block context: duration, exercises, laps, name, recommendations, id, exercise names and type.
 */
public final class WorkoutBlockInfo extends GeneratedMessageLite<
        WorkoutBlockInfo, WorkoutBlockInfo.Builder> implements MessageLiteOrBuilder {
    private WorkoutBlockInfo() {
        estimatedDuration_ = "";
        exerciseIds_ = emptyLongList();
        name_ = "";
        recommendedReps_ = emptyLongList();
        recommendedWeights_ = "";
        id_ = "";
        exerciseNames_ = GeneratedMessageLite.emptyProtobufList();
    }

    private int bitField0_;
    public static final int ESTIMATED_DURATION_FIELD_NUMBER = 1;
    private java.lang.String estimatedDuration_;
    public boolean hasEstimatedDuration() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    public java.lang.String getEstimatedDuration() {
        return estimatedDuration_;
    }
    private void setEstimatedDuration(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        estimatedDuration_ = value;
    }

    public static final int EXERCISE_IDS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.LongList exerciseIds_;
    private int exerciseIdsMemoizedSerializedSize = -1;
    public java.util.List<java.lang.Long> getExerciseIdsList() {
        return exerciseIds_;
    }
    public int getExerciseIdsCount() {
        return exerciseIds_.size();
    }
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

    public static final int EXERCISE_COUNT_FIELD_NUMBER = 3;
    private long exerciseCount_;
    public boolean hasExerciseCount() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    public long getExerciseCount() {
        return exerciseCount_;
    }
    private void setExerciseCount(long value) {
        bitField0_ |= 0x00000002;
        exerciseCount_ = value;
    }

    public static final int LAPS_COUNT_FIELD_NUMBER = 4;
    private long lapsCount_;
    public boolean hasLapsCount() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    public long getLapsCount() {
        return lapsCount_;
    }
    private void setLapsCount(long value) {
        bitField0_ |= 0x00000004;
        lapsCount_ = value;
    }

    public static final int NAME_FIELD_NUMBER = 5;
    private java.lang.String name_;
    public boolean hasName() {
        return ((bitField0_ & 0x00000008) != 0);
    }
    public java.lang.String getName() {
        return name_;
    }
    private void setName(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        name_ = value;
    }

    public static final int RECOMMENDED_REPS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.LongList recommendedReps_;
    private int recommendedRepsMemoizedSerializedSize = -1;
    public java.util.List<java.lang.Long> getRecommendedRepsList() {
        return recommendedReps_;
    }
    public int getRecommendedRepsCount() {
        return recommendedReps_.size();
    }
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

    public static final int RECOMMENDED_WEIGHTS_FIELD_NUMBER = 7;
    private java.lang.String recommendedWeights_;
    public boolean hasRecommendedWeights() {
        return ((bitField0_ & 0x00000010) != 0);
    }
    public java.lang.String getRecommendedWeights() {
        return recommendedWeights_;
    }
    private void setRecommendedWeights(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        recommendedWeights_ = value;
    }

    public static final int ID_FIELD_NUMBER = 8;
    private java.lang.String id_;
    public boolean hasId() {
        return ((bitField0_ & 0x00000020) != 0);
    }
    public java.lang.String getId() {
        return id_;
    }
    private void setId(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000020;
        id_ = value;
    }

    public static final int EXERCISE_NAMES_FIELD_NUMBER = 9;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> exerciseNames_;
    public java.util.List<java.lang.String> getExerciseNamesList() {
        return exerciseNames_;
    }
    public int getExerciseNamesCount() {
        return exerciseNames_.size();
    }
    private void ensureExerciseNamesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
            exerciseNames_;
        if (!tmp.isModifiable()) {
            exerciseNames_ =
                GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void addAllExerciseNames(
            java.lang.Iterable<java.lang.String> values) {
        ensureExerciseNamesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, exerciseNames_);
    }

    public static final int TYPE_FIELD_NUMBER = 10;
    private long type_;
    public boolean hasType() {
        return ((bitField0_ & 0x00000040) != 0);
    }
    public long getType() {
        return type_;
    }
    private void setType(long value) {
        bitField0_ |= 0x00000040;
        type_ = value;
    }

    public static WorkoutBlockInfo getDefaultInstance() {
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
                return new WorkoutBlockInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "estimatedDuration_",
                    "exerciseIds_",
                    "exerciseCount_",
                    "lapsCount_",
                    "name_",
                    "recommendedReps_",
                    "recommendedWeights_",
                    "id_",
                    "exerciseNames_",
                    "type_",
                };
                String info =
                    "\u0000\n\u0000\u0001\u0001\n\n\u0000\u0003\u0000\u0001\u1208\u0000\u0002%\u0003\u1002" +
                        "\u0001\u0004\u1002\u0002\u0005\u1208\u0003\u0006%\u0007\u1208\u0004\b\u1208\u0005" +
                        "\t\u021a\n\u1002\u0006";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WorkoutBlockInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (WorkoutBlockInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<WorkoutBlockInfo>(DEFAULT_INSTANCE);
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

    private static final WorkoutBlockInfo DEFAULT_INSTANCE;
    static {
        WorkoutBlockInfo defaultInstance = new WorkoutBlockInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            WorkoutBlockInfo.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                WorkoutBlockInfo, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public java.lang.String getEstimatedDuration() {
            return instance.getEstimatedDuration();
        }

        public Builder setEstimatedDuration(java.lang.String value) {
            copyOnWrite();
            instance.setEstimatedDuration(value);
            return this;
        }

        public Builder addAllExerciseIds(
                java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            instance.addAllExerciseIds(values);
            return this;
        }

        public long getExerciseCount() {
            return instance.getExerciseCount();
        }

        public Builder setExerciseCount(long value) {
            copyOnWrite();
            instance.setExerciseCount(value);
            return this;
        }

        public long getLapsCount() {
            return instance.getLapsCount();
        }

        public Builder setLapsCount(long value) {
            copyOnWrite();
            instance.setLapsCount(value);
            return this;
        }

        public java.lang.String getName() {
            return instance.getName();
        }

        public Builder setName(java.lang.String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public Builder addAllRecommendedReps(
                java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            instance.addAllRecommendedReps(values);
            return this;
        }

        public java.lang.String getRecommendedWeights() {
            return instance.getRecommendedWeights();
        }

        public Builder setRecommendedWeights(java.lang.String value) {
            copyOnWrite();
            instance.setRecommendedWeights(value);
            return this;
        }

        public java.lang.String getId() {
            return instance.getId();
        }

        public Builder setId(java.lang.String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }

        public Builder addAllExerciseNames(
                java.lang.Iterable<java.lang.String> values) {
            copyOnWrite();
            instance.addAllExerciseNames(values);
            return this;
        }

        public long getType() {
            return instance.getType();
        }

        public Builder setType(long value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<WorkoutBlockInfo> PARSER;
}
