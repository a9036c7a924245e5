package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExerciseDetail extends GeneratedMessageLite<ExerciseDetail, ExerciseDetail.ExerciseDetailBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    private String exerciseId_ = "";
    private String exerciseName_ = "";
    private long positionInBlock_;
    private long recommendedDurationSec_;
    private long recommendedLaps_;
    private long recommendedReps_;
    private String recommendedWeights_ = "";

    public static final int EXERCISE_ID_FIELD_NUMBER = 1;
    public static final int EXERCISE_NAME_FIELD_NUMBER = 2;
    public static final int POSITION_IN_BLOCK_FIELD_NUMBER = 6;
    public static final int RECOMMENDED_DURATION_SEC_FIELD_NUMBER = 5;
    public static final int RECOMMENDED_LAPS_FIELD_NUMBER = 3;
    public static final int RECOMMENDED_REPS_FIELD_NUMBER = 7;
    public static final int RECOMMENDED_WEIGHTS_FIELD_NUMBER = 4;

    private static final ExerciseDetail DEFAULT_INSTANCE;
    private static volatile Parser<ExerciseDetail> PARSER;

    private ExerciseDetail() {
    }

    private void setExerciseId(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.exerciseId_ = str;
    }

    static void applyExerciseId(ExerciseDetail exerciseDetail, String str) {
        exerciseDetail.setExerciseId(str);
    }

    private void setExerciseName(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.exerciseName_ = str;
    }

    static void applyExerciseName(ExerciseDetail exerciseDetail, String str) {
        exerciseDetail.setExerciseName(str);
    }

    private void setPositionInBlock(long j) {
        this.bitField0_ |= 32;
        this.positionInBlock_ = j;
    }

    static void applyPositionInBlock(ExerciseDetail exerciseDetail, long j) {
        exerciseDetail.setPositionInBlock(j);
    }

    private void setRecommendedDurationSec(long j) {
        this.bitField0_ |= 16;
        this.recommendedDurationSec_ = j;
    }

    static void applyRecommendedDurationSec(ExerciseDetail exerciseDetail, long j) {
        exerciseDetail.setRecommendedDurationSec(j);
    }

    private void setRecommendedLaps(long j) {
        this.bitField0_ |= 4;
        this.recommendedLaps_ = j;
    }

    static void applyRecommendedLaps(ExerciseDetail exerciseDetail, long j) {
        exerciseDetail.setRecommendedLaps(j);
    }

    private void setRecommendedReps(long j) {
        this.bitField0_ |= 64;
        this.recommendedReps_ = j;
    }

    static void applyRecommendedReps(ExerciseDetail exerciseDetail, long j) {
        exerciseDetail.setRecommendedReps(j);
    }

    private void setRecommendedWeights(String str) {
        str.getClass();
        this.bitField0_ |= 8;
        this.recommendedWeights_ = str;
    }

    static void applyRecommendedWeights(ExerciseDetail exerciseDetail, String str) {
        exerciseDetail.setRecommendedWeights(str);
    }

    public static ExerciseDetailBuilder newBuilder() {
        return (ExerciseDetailBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ExerciseDetail();
            case NEW_BUILDER:
                return new ExerciseDetailBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                    "\u1208\u0001\u0003\u1002\u0002\u0004\u1208\u0003\u0005\u1002\u0004\u0006\u1002\u0005" +
                    "\u0007\u1002\u0006", new Object[]{"bitField0_", "exerciseId_", "exerciseName_", "recommendedLaps_", "recommendedWeights_", "recommendedDurationSec_", "positionInBlock_", "recommendedReps_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created lazily once, guarded by double-checked locking.
                Parser<ExerciseDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ExerciseDetail>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ExerciseDetail exerciseDetail = new ExerciseDetail();
        DEFAULT_INSTANCE = exerciseDetail;
        GeneratedMessageLite.registerDefaultInstance(ExerciseDetail.class, exerciseDetail);
    }

    static ExerciseDetail defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ExerciseDetailBuilder extends GeneratedMessageLite.Builder<ExerciseDetail, ExerciseDetailBuilder> implements MessageLiteOrBuilder {
        private ExerciseDetailBuilder() {
            super(ExerciseDetail.defaultInstance());
        }

        public ExerciseDetailBuilder setExerciseId(String str) {
            copyOnWrite();
            ExerciseDetail.applyExerciseId((ExerciseDetail) this.instance, str);
            return this;
        }

        public ExerciseDetailBuilder setExerciseName(String str) {
            copyOnWrite();
            ExerciseDetail.applyExerciseName((ExerciseDetail) this.instance, str);
            return this;
        }

        public ExerciseDetailBuilder setPositionInBlock(long j) {
            copyOnWrite();
            ExerciseDetail.applyPositionInBlock((ExerciseDetail) this.instance, j);
            return this;
        }

        public ExerciseDetailBuilder setRecommendedDurationSec(long j) {
            copyOnWrite();
            ExerciseDetail.applyRecommendedDurationSec((ExerciseDetail) this.instance, j);
            return this;
        }

        public ExerciseDetailBuilder setRecommendedLaps(long j) {
            copyOnWrite();
            ExerciseDetail.applyRecommendedLaps((ExerciseDetail) this.instance, j);
            return this;
        }

        public ExerciseDetailBuilder setRecommendedReps(long j) {
            copyOnWrite();
            ExerciseDetail.applyRecommendedReps((ExerciseDetail) this.instance, j);
            return this;
        }

        public ExerciseDetailBuilder setRecommendedWeights(String str) {
            copyOnWrite();
            ExerciseDetail.applyRecommendedWeights((ExerciseDetail) this.instance, str);
            return this;
        }

        public long getRecommendedLaps() {
            return ((ExerciseDetail) instance).recommendedLaps_;
        }

        public long getRecommendedDurationSec() {
            return ((ExerciseDetail) instance).recommendedDurationSec_;
        }

        public long getPositionInBlock() {
            return ((ExerciseDetail) instance).positionInBlock_;
        }

        public long getRecommendedReps() {
            return ((ExerciseDetail) instance).recommendedReps_;
        }
    }

    public static ExerciseDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getExerciseId() {
        return this.exerciseId_;
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 1) != 0;
    }

    public String getExerciseName() {
        return this.exerciseName_;
    }

    public boolean hasExerciseName() {
        return (this.bitField0_ & 2) != 0;
    }

    public long getPositionInBlock() {
        return this.positionInBlock_;
    }

    public boolean hasPositionInBlock() {
        return (this.bitField0_ & 32) != 0;
    }

    public long getRecommendedDurationSec() {
        return this.recommendedDurationSec_;
    }

    public boolean hasRecommendedDurationSec() {
        return (this.bitField0_ & 16) != 0;
    }

    public long getRecommendedLaps() {
        return this.recommendedLaps_;
    }

    public boolean hasRecommendedLaps() {
        return (this.bitField0_ & 4) != 0;
    }

    public long getRecommendedReps() {
        return this.recommendedReps_;
    }

    public boolean hasRecommendedReps() {
        return (this.bitField0_ & 64) != 0;
    }

    public String getRecommendedWeights() {
        return this.recommendedWeights_;
    }

    public boolean hasRecommendedWeights() {
        return (this.bitField0_ & 8) != 0;
    }
}
