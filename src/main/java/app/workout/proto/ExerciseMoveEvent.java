package app.workout.proto;

public final class ExerciseMoveEvent extends com.google.protobuf.GeneratedMessageLite<ExerciseMoveEvent, app.workout.proto.ExerciseMoveEvent.ExerciseMoveEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    public static final int ORIGINAL_POSITION_FIELD_NUMBER = 2;
    private long originalPosition_;
    public static final int NEW_POSITION_FIELD_NUMBER = 3;
    private long newPosition_;
    public static final int POSITIONS_TOTAL_COUNT_FIELD_NUMBER = 4;
    private long positionsTotalCount_;
    public static final int EXERCISE_NAME_FIELD_NUMBER = 5;
    private  java.lang.String exerciseName_ = "";
    public static final int EXERCISE_ID_FIELD_NUMBER = 6;
    private  java.lang.String exerciseId_ = "";
    public static final int INTENSITY_FIELD_NUMBER = 7;
    private long intensity_;
    public static final int MUSCLE_GROUPS_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.IntList muscleGroups_ = emptyIntList();
    private int muscleGroupsMemoizedSerializedSize = -1;

    public static final int PRESET_NAME_FIELD_NUMBER = 9;
    private  java.lang.String presetName_ = "";
    public static final int WORKOUT_ID_FIELD_NUMBER = 10;
    private  java.lang.String workoutId_ = "";
    public static final int PART_OF_SUPERSET_ID_FIELD_NUMBER = 11;
    private  java.lang.String partOfSupersetId_ = "";
    public static final int MOVED_OUT_OF_SUPERSET_ID_FIELD_NUMBER = 12;
    private  java.lang.String movedOutOfSupersetId_ = "";
    public static final int MOVED_IN_SUPERSET_ID_FIELD_NUMBER = 13;
    private  java.lang.String movedInSupersetId_ = "";
    public static final int OLD_POSITION_IN_BLOCK_FIELD_NUMBER = 14;
    private long oldPositionInBlock_;
    public static final int NEW_POSITION_IN_BLOCK_FIELD_NUMBER = 15;
    private long newPositionInBlock_;
    public static final int OLD_BLOCK_POSITION_FIELD_NUMBER = 16;
    private long oldBlockPosition_;
    public static final int NEW_BLOCK_POSITION_FIELD_NUMBER = 17;
    private long newBlockPosition_;
    public static final int WORKOUT_BLOCK_TOTAL_COUNT_FIELD_NUMBER = 18;
    private long workoutBlockTotalCount_;
    public static final int WORKOUT_EXERCISES_TOTAL_COUNT_FIELD_NUMBER = 19;
    private long workoutExercisesTotalCount_;
    public static final int BLOCK_TYPE_FIELD_NUMBER = 20;
    private long blockType_;
    public static final int PART_OF_SUPERSET_FIELD_NUMBER = 21;
    private boolean partOfSuperset_;
    public static final int MOVED_OUT_OF_SUPERSET_FIELD_NUMBER = 22;
    private boolean movedOutOfSuperset_;
    public static final int MOVED_IN_SUPERSET_FIELD_NUMBER = 23;
    private boolean movedInSuperset_;

    private ExerciseMoveEvent() {
    }
    static ExerciseMoveEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.workout.proto.ExerciseMoveEvent.ExerciseMoveEventBuilder newBuilder() {
        return (app.workout.proto.ExerciseMoveEvent.ExerciseMoveEventBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ExerciseMoveEventBuilder extends  com.google.protobuf.GeneratedMessageLite.Builder<ExerciseMoveEvent,app.workout.proto.ExerciseMoveEvent.ExerciseMoveEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
  private ExerciseMoveEventBuilder() {
        super(DEFAULT_INSTANCE);
        }

        public ExerciseMoveEventBuilder setSource(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setSource(value);
            return this;
        }
        public ExerciseMoveEventBuilder setOriginalPosition(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setOriginalPosition(value);
            return this;
        }
        public ExerciseMoveEventBuilder setNewPosition(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setNewPosition(value);
            return this;
        }
        public ExerciseMoveEventBuilder setPositionsTotalCount(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setPositionsTotalCount(value);
            return this;
        }
        public ExerciseMoveEventBuilder setExerciseName(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setExerciseName(value);
            return this;
        }
        public ExerciseMoveEventBuilder setExerciseId(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setExerciseId(value);
            return this;
        }
        public ExerciseMoveEventBuilder setIntensity(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setIntensity(value);
            return this;
        }
        public ExerciseMoveEventBuilder addAllMuscleGroups(java.lang.Iterable<? extends java.lang.Integer> value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).addAllMuscleGroups(value);
            return this;
        }
        public ExerciseMoveEventBuilder setPresetName(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setPresetName(value);
            return this;
        }
        public ExerciseMoveEventBuilder setWorkoutId(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setWorkoutId(value);
            return this;
        }
        public ExerciseMoveEventBuilder setPartOfSupersetId(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setPartOfSupersetId(value);
            return this;
        }
        public ExerciseMoveEventBuilder setMovedOutOfSupersetId(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setMovedOutOfSupersetId(value);
            return this;
        }
        public ExerciseMoveEventBuilder setMovedInSupersetId(java.lang.String value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setMovedInSupersetId(value);
            return this;
        }
        public ExerciseMoveEventBuilder setOldPositionInBlock(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setOldPositionInBlock(value);
            return this;
        }
        public ExerciseMoveEventBuilder setNewPositionInBlock(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setNewPositionInBlock(value);
            return this;
        }
        public ExerciseMoveEventBuilder setOldBlockPosition(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setOldBlockPosition(value);
            return this;
        }
        public ExerciseMoveEventBuilder setNewBlockPosition(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setNewBlockPosition(value);
            return this;
        }
        public ExerciseMoveEventBuilder setWorkoutBlockTotalCount(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setWorkoutBlockTotalCount(value);
            return this;
        }
        public ExerciseMoveEventBuilder setWorkoutExercisesTotalCount(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setWorkoutExercisesTotalCount(value);
            return this;
        }
        public ExerciseMoveEventBuilder setBlockType(long value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setBlockType(value);
            return this;
        }
        public ExerciseMoveEventBuilder setPartOfSuperset(boolean value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setPartOfSuperset(value);
            return this;
        }
        public ExerciseMoveEventBuilder setMovedOutOfSuperset(boolean value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setMovedOutOfSuperset(value);
            return this;
        }
        public ExerciseMoveEventBuilder setMovedInSuperset(boolean value){
            copyOnWrite();
            ((ExerciseMoveEvent)instance).setMovedInSuperset(value);
            return this;
        }
    }

    private void setSource(long value) {
        bitField0_ |= 1;
        source_ = value;
    }
    private void setOriginalPosition(long value) {
        bitField0_ |= 2;
        originalPosition_ = value;
    }
    private void setNewPosition(long value) {
        bitField0_ |= 4;
        newPosition_ = value;
    }
    private void setPositionsTotalCount(long value) {
        bitField0_ |= 8;
        positionsTotalCount_ = value;
    }
    private void setExerciseName(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 16;
            exerciseName_ = value;
    }
    private void setExerciseId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 32;
            exerciseId_ = value;
    }
    private void setIntensity(long value) {
        bitField0_ |= 64;
        intensity_ = value;
    }
    private void ensureMuscleGroupsIsMutable() {
                com.google.protobuf.Internal.IntList tmp = muscleGroups_;
                if (!tmp.isModifiable()) {
                    muscleGroups_= com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                }
    }
    private void addAllMuscleGroups(
        java.lang.Iterable<? extends java.lang.Integer> values) {
                ensureMuscleGroupsIsMutable();
                com.google.protobuf.AbstractMessageLite.addAll(values, muscleGroups_);
    }
    private void setPresetName(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 128;
            presetName_ = value;
    }
    private void setWorkoutId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 256;
            workoutId_ = value;
    }
    private void setPartOfSupersetId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 512;
            partOfSupersetId_ = value;
    }
    private void setMovedOutOfSupersetId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 1024;
            movedOutOfSupersetId_ = value;
    }
    private void setMovedInSupersetId(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 2048;
            movedInSupersetId_ = value;
    }
    private void setOldPositionInBlock(long value) {
        bitField0_ |= 4096;
        oldPositionInBlock_ = value;
    }
    private void setNewPositionInBlock(long value) {
        bitField0_ |= 8192;
        newPositionInBlock_ = value;
    }
    private void setOldBlockPosition(long value) {
        bitField0_ |= 16384;
        oldBlockPosition_ = value;
    }
    private void setNewBlockPosition(long value) {
        bitField0_ |= 32768;
        newBlockPosition_ = value;
    }
    private void setWorkoutBlockTotalCount(long value) {
        bitField0_ |= 65536;
        workoutBlockTotalCount_ = value;
    }
    private void setWorkoutExercisesTotalCount(long value) {
        bitField0_ |= 131072;
        workoutExercisesTotalCount_ = value;
    }
    private void setBlockType(long value) {
        bitField0_ |= 262144;
        blockType_ = value;
    }
    private void setPartOfSuperset(boolean value) {
        bitField0_ |= 524288;
        partOfSuperset_ = value;
    }
    private void setMovedOutOfSuperset(boolean value) {
        bitField0_ |= 1048576;
        movedOutOfSuperset_ = value;
    }
    private void setMovedInSuperset(boolean value) {
        bitField0_ |= 2097152;
        movedInSuperset_ = value;
    }


            @java.lang.Override
            protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new ExerciseMoveEvent();
                    }
                    case NEW_BUILDER: {
                        return new ExerciseMoveEventBuilder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "source_",
            "originalPosition_",
            "newPosition_",
            "positionsTotalCount_",
            "exerciseName_",
            "exerciseId_",
            "intensity_",
            "muscleGroups_",
            "presetName_",
            "workoutId_",
            "partOfSupersetId_",
            "movedOutOfSupersetId_",
            "movedInSupersetId_",
            "oldPositionInBlock_",
            "newPositionInBlock_",
            "oldBlockPosition_",
            "newBlockPosition_",
            "workoutBlockTotalCount_",
            "workoutExercisesTotalCount_",
            "blockType_",
            "partOfSuperset_",
            "movedOutOfSuperset_",
            "movedInSuperset_",
        };
                        java.lang.String info = "\u0000\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u0001\u0000\u0001\u1002\u0000\u0002" +
                            "\u1002\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1208\u0004\u0006\u1208\u0005" +
                            "\u0007\u1002\u0006\b\'\t\u1208\u0007\n\u1208\b\u000b\u1208\t\f\u1208\n\r\u1208\u000b" +
                            "\u000e\u1002\f\u000f\u1002\r\u0010\u1002\u000e\u0011\u1002\u000f\u0012\u1002\u0010" +
                            "\u0013\u1002\u0011\u0014\u1002\u0012\u0015\u1007\u0013\u0016\u1007\u0014\u0017\u1007" +
                            "\u0015";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<ExerciseMoveEvent> parser = PARSER;
                        if (parser == null) {
                            synchronized (ExerciseMoveEvent.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                        new DefaultInstanceBasedParser<ExerciseMoveEvent>(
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


                private static final ExerciseMoveEvent DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new ExerciseMoveEvent();
                    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        ExerciseMoveEvent.class, DEFAULT_INSTANCE);
                }

            private static volatile com.google.protobuf.Parser<ExerciseMoveEvent> PARSER;
        }
