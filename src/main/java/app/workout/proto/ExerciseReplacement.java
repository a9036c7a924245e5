package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class ExerciseReplacement extends GeneratedMessageLite<ExerciseReplacement, ExerciseReplacement.Builder> implements MessageLiteOrBuilder {
    public static final int BLOCK_ID_FIELD_NUMBER = 6;
    public static final int BLOCK_NAME_FIELD_NUMBER = 7;
    public static final int BLOCK_TYPE_FIELD_NUMBER = 8;
    public static final int EQUIPMENT_TYPE_FIELD_NUMBER = 12;
    public static final int EXERCISE_ID_FIELD_NUMBER = 4;
    public static final int EXERCISE_REPLACEMENT_SOURCE_FIELD_NUMBER = 10;
    public static final int EXERSICE_NAME_FIELD_NUMBER = 5;
    public static final int MUSCLE_GROUP_FIELD_NUMBER = 11;
    private static volatile Parser PARSER;
    public static final int RECOMMENDED_REPS_FIELD_NUMBER = 16;
    public static final int RECOMMENDED_WEIGHTS_FIELD_NUMBER = 17;
    public static final int REPLACED_FOR_EQUIPMENT_TYPE_FIELD_NUMBER = 14;
    public static final int REPLACED_FOR_ID_FIELD_NUMBER = 2;
    public static final int REPLACED_FOR_MUSCLE_GROUP_FIELD_NUMBER = 13;
    public static final int REPLACED_FOR_NAME_FIELD_NUMBER = 3;
    public static final int REPLACED_FOR_REPS_FIELD_NUMBER = 18;
    public static final int REPLACED_FOR_WEIGHTS_FIELD_NUMBER = 19;
    public static final int SEARCH_TEXT_FIELD_NUMBER = 9;
    public static final int SOURCE_FIELD_NUMBER = 1;
    public static final int WORKOUT_ID_FIELD_NUMBER = 15;
    private static final ExerciseReplacement DEFAULT_INSTANCE;
    private int bitField0_;
    private long blockType_;
    private int equipmentTypeMemoizedSerializedSize;
    private long exerciseReplacementSource_;
    private int muscleGroupMemoizedSerializedSize;
    private long recommendedReps_;
    private int replacedForEquipmentTypeMemoizedSerializedSize;
    private int replacedForMuscleGroupMemoizedSerializedSize;
    private long replacedForReps_;
    private long source_;
    private Internal.LongList muscleGroup_;
    private Internal.LongList equipmentType_;
    private Internal.LongList replacedForMuscleGroup_;
    private Internal.LongList replacedForEquipmentType_;
    private String replacedForId_;
    private String replacedForName_;
    private String exerciseId_;
    private String exersiceName_;
    private String blockId_;
    private String blockName_;
    private String workoutId_;
    private String recommendedWeights_;
    private String replacedForWeights_;

    private String searchText_;

    private ExerciseReplacement() {
        this.muscleGroupMemoizedSerializedSize = -1;
        this.equipmentTypeMemoizedSerializedSize = -1;
        this.replacedForMuscleGroupMemoizedSerializedSize = -1;
        this.replacedForEquipmentTypeMemoizedSerializedSize = -1;
        this.replacedForId_ = "";
        this.replacedForName_ = "";
        this.exerciseId_ = "";
        this.exersiceName_ = "";
        this.blockId_ = "";
        this.blockName_ = "";
        this.searchText_ = "";
        this.muscleGroup_ = GeneratedMessageLite.emptyLongList();
        this.equipmentType_ = GeneratedMessageLite.emptyLongList();
        this.replacedForMuscleGroup_ = GeneratedMessageLite.emptyLongList();
        this.replacedForEquipmentType_ = GeneratedMessageLite.emptyLongList();
        this.workoutId_ = "";
        this.recommendedWeights_ = "";
        this.replacedForWeights_ = "";
    }

    // Accessors through which the Builder mutates its instance.
    final static void builderSetWorkoutId(ExerciseReplacement instance, String value) {
        instance.setWorkoutId(value);
    }

    static ExerciseReplacement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllEquipmentType(Iterable values) {
        ensureEquipmentTypeIsMutable();
        AbstractMessageLite.addAll(values, this.equipmentType_);
    }

    private void addAllMuscleGroup(Iterable values) {
        ensureMuscleGroupIsMutable();
        AbstractMessageLite.addAll(values, this.muscleGroup_);
    }

    private void addAllReplacedForEquipmentType(Iterable values) {
        ensureReplacedForEquipmentTypeIsMutable();
        AbstractMessageLite.addAll(values, this.replacedForEquipmentType_);
    }

    private void addAllReplacedForMuscleGroup(Iterable values) {
        ensureReplacedForMuscleGroupIsMutable();
        AbstractMessageLite.addAll(values, this.replacedForMuscleGroup_);
    }

    private void ensureEquipmentTypeIsMutable() {
        Internal.LongList tmp = this.equipmentType_;
        if (!tmp.isModifiable()) {
            this.equipmentType_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureMuscleGroupIsMutable() {
        Internal.LongList tmp = this.muscleGroup_;
        if (!tmp.isModifiable()) {
            this.muscleGroup_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureReplacedForEquipmentTypeIsMutable() {
        Internal.LongList tmp = this.replacedForEquipmentType_;
        if (!tmp.isModifiable()) {
            this.replacedForEquipmentType_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureReplacedForMuscleGroupIsMutable() {
        Internal.LongList tmp = this.replacedForMuscleGroup_;
        if (!tmp.isModifiable()) {
            this.replacedForMuscleGroup_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setBlockId(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.blockId_ = value;
    }

    private void setBlockName(String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.blockName_ = value;
    }

    private void setBlockType(long value) {
        this.bitField0_ |= 128;
        this.blockType_ = value;
    }

    private void setExerciseId(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.exerciseId_ = value;
    }

    private void setExerciseReplacementSource(long value) {
        this.bitField0_ |= 512;
        this.exerciseReplacementSource_ = value;
    }

    private void setExerciseName(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.exersiceName_ = value;
    }

    private void setRecommendedReps(long value) {
        this.bitField0_ |= 2048;
        this.recommendedReps_ = value;
    }

    private void setRecommendedWeights(String value) {
        value.getClass();
        this.bitField0_ |= 4096;
        this.recommendedWeights_ = value;
    }

    private void setReplacedForId(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.replacedForId_ = value;
    }

    private void setReplacedForName(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.replacedForName_ = value;
    }

    private void setReplacedForReps(long value) {
        this.bitField0_ |= 8192;
        this.replacedForReps_ = value;
    }

    private void setReplacedForWeights(String value) {
        value.getClass();
        this.bitField0_ |= 16384;
        this.replacedForWeights_ = value;
    }

    private void setSearchText(String value) {
        value.getClass();
        this.bitField0_ |= 256;
        this.searchText_ = value;
    }

    private void setSource(long value) {
        this.bitField0_ |= 1;
        this.source_ = value;
    }

    private void setWorkoutId(String value) {
        value.getClass();
        this.bitField0_ |= 1024;
        this.workoutId_ = value;
    }

    static void builderSetExerciseId(ExerciseReplacement instance, String value) {
        instance.setExerciseId(value);
    }

    static  void builderSetBlockName(ExerciseReplacement instance, String value) {
        instance.setBlockName(value);
    }

    static void builderSetExerciseName(ExerciseReplacement instance, String value) {
        instance.setExerciseName(value);
    }

    static void builderSetExerciseReplacementSource(ExerciseReplacement instance, long value) {
        instance.setExerciseReplacementSource(value);
    }

    static void builderAddAllMuscleGroup(ExerciseReplacement instance, Iterable iterable) {
        instance.addAllMuscleGroup(iterable);
    }

    static void builderAddAllEquipmentType(ExerciseReplacement instance, Iterable iterable) {
        instance.addAllEquipmentType(iterable);
    }

    static void builderAddAllReplacedForMuscleGroup(ExerciseReplacement instance, Iterable iterable) {
        instance.addAllReplacedForMuscleGroup(iterable);
    }

    static void builderAddAllReplacedForEquipmentType(ExerciseReplacement instance, Iterable iterable) {
        instance.addAllReplacedForEquipmentType(iterable);
    }

    static void builderSetBlockType(ExerciseReplacement instance, long value) {
        instance.setBlockType(value);
    }

    static void builderSetReplacedForId(ExerciseReplacement instance, String value) {
        instance.setReplacedForId(value);
    }

    static void builderSetSearchText(ExerciseReplacement instance, String value) {
        instance.setSearchText(value);
    }

    static void builderSetBlockId(ExerciseReplacement instance, String value) {
        instance.setBlockId(value);
    }

    static void builderSetRecommendedReps(ExerciseReplacement instance, long value) {
        instance.setRecommendedReps(value);
    }

    static void builderSetRecommendedWeights(ExerciseReplacement instance, String value) {
        instance.setRecommendedWeights(value);
    }

    static void builderSetReplacedForWeights(ExerciseReplacement instance, String value) {
        instance.setReplacedForWeights(value);
    }

    static void builderSetSource(ExerciseReplacement instance, long value) {
        instance.setSource(value);
    }

    static void builderSetReplacedForReps(ExerciseReplacement instance, long value) {
        instance.setReplacedForReps(value);
    }

    static void builderSetReplacedForName(ExerciseReplacement instance, String value) {
        instance.setReplacedForName(value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExerciseReplacement();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "source_", "replacedForId_", "replacedForName_", "exerciseId_", "exersiceName_", "blockId_", "blockName_", "blockType_", "searchText_", "exerciseReplacementSource_", "muscleGroup_", "equipmentType_", "replacedForMuscleGroup_", "replacedForEquipmentType_", "workoutId_", "recommendedReps_", "recommendedWeights_", "replacedForReps_", "replacedForWeights_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0013\u0000\u0001\u0001\u0013\u0013\u0000\u0004\u0000\u0001\u1002\u0000\u0002" +
                    "\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005" +
                    "\u0007\u1208\u0006\b\u1002\u0007\t\u1208\b\n\u1002\t\u000b%\f%\r%\u000e%\u000f\u1208" +
                    "\n\u0010\u1002\u000b\u0011\u1208\f\u0012\u1002\r\u0013\u1208\u000e", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmp = PARSER;
                if (tmp == null) {
                    synchronized (ExerciseReplacement.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }



    static {
        ExerciseReplacement defaultInstance = new ExerciseReplacement();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ExerciseReplacement.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ExerciseReplacement, ExerciseReplacement.Builder> implements MessageLiteOrBuilder {

        public Builder addAllMuscleGroup(Iterable iterable) {
            copyOnWrite();
            ExerciseReplacement.builderAddAllMuscleGroup((ExerciseReplacement) this.instance, iterable);
            return this;
        }

        public Builder addAllEquipmentType(Iterable iterable) {
            copyOnWrite();
            ExerciseReplacement.builderAddAllEquipmentType((ExerciseReplacement) this.instance, iterable);
            return this;
        }

        public Builder addAllReplacedForMuscleGroup(Iterable iterable) {
            copyOnWrite();
            ExerciseReplacement.builderAddAllReplacedForMuscleGroup((ExerciseReplacement) this.instance, iterable);
            return this;
        }

        public Builder addAllReplacedForEquipmentType(Iterable iterable) {
            copyOnWrite();
            ExerciseReplacement.builderAddAllReplacedForEquipmentType((ExerciseReplacement) this.instance, iterable);
            return this;
        }

        public Builder setBlockId(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetBlockId((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setBlockName(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetBlockName((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setBlockType(long value) {
            copyOnWrite();
            ExerciseReplacement.builderSetBlockType((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setExerciseId(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetExerciseId((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setExerciseReplacementSource(long value) {
            copyOnWrite();
            ExerciseReplacement.builderSetExerciseReplacementSource((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setExerciseName(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetExerciseName((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setRecommendedReps(long value) {
            copyOnWrite();
            ExerciseReplacement.builderSetRecommendedReps((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setRecommendedWeights(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetRecommendedWeights((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setReplacedForId(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetReplacedForId((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setReplacedForName(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetReplacedForName((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setReplacedForReps(long value) {
            copyOnWrite();
            ExerciseReplacement.builderSetReplacedForReps((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setReplacedForWeights(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetReplacedForWeights((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setSearchText(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetSearchText((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            ExerciseReplacement.builderSetSource((ExerciseReplacement) this.instance, value);
            return this;
        }

        public Builder setWorkoutId(String value) {
            copyOnWrite();
            ExerciseReplacement.builderSetWorkoutId((ExerciseReplacement) this.instance, value);
            return this;
        }

        private Builder() {
            super(ExerciseReplacement.getDefaultInstance());
        }

        public long getSource() {
            return ((ExerciseReplacement) instance).source_;
        }

        public String getReplacedForId() {
            return ((ExerciseReplacement) instance).replacedForId_;
        }

        public String getReplacedForName() {
            return ((ExerciseReplacement) instance).replacedForName_;
        }

        public String getExerciseId() {
            return ((ExerciseReplacement) instance).exerciseId_;
        }

        public String getExerciseName() {
            return ((ExerciseReplacement) instance).exersiceName_;
        }

        public String getBlockId() {
            return ((ExerciseReplacement) instance).blockId_;
        }

        public String getBlockName() {
            return ((ExerciseReplacement) instance).blockName_;
        }

        public long getBlockType() {
            return ((ExerciseReplacement) instance).blockType_;
        }

        public String getSearchText() {
            return ((ExerciseReplacement) instance).searchText_;
        }

        public long getExerciseReplacementSource() {
            return ((ExerciseReplacement) instance).exerciseReplacementSource_;
        }

        public String getWorkoutId() {
            return ((ExerciseReplacement) instance).workoutId_;
        }

        public long getRecommendedReps() {
            return ((ExerciseReplacement) instance).recommendedReps_;
        }

        public String getRecommendedWeights() {
            return ((ExerciseReplacement) instance).recommendedWeights_;
        }

        public long getReplacedForReps() {
            return ((ExerciseReplacement) instance).replacedForReps_;
        }

        public String getReplacedForWeights() {
            return ((ExerciseReplacement) instance).replacedForWeights_;
        }
    }


}
