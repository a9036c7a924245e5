package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

/**
 * Equipment Profile
 */
public final class EquipmentProfile extends GeneratedMessageLite<
        EquipmentProfile, EquipmentProfile.EquipmentProfileBuilder> implements MessageLiteOrBuilder {
    private EquipmentProfile() {
        gymEquipment_ = emptyLongList();
        homeEquipment_ = emptyLongList();
    }

    public static final int GYM_EQUIPMENT_FIELD_NUMBER = 1;
    private Internal.LongList gymEquipment_;
    private int gymEquipmentMemoizedSerializedSize = -1;
    private void ensureGymEquipmentMutable() {
        Internal.LongList tmp = gymEquipment_;
        if (!tmp.isModifiable()) {
            gymEquipment_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void addGymEquipment(
        Iterable values) {
            ensureGymEquipmentMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, gymEquipment_);
    }

    public static final int HOME_EQUIPMENT_FIELD_NUMBER = 2;
    private Internal.LongList homeEquipment_;
    private int homeEquipmentMemoizedSerializedSize = -1;
    private void ensureHomeEquipmentMutable() {
        Internal.LongList tmp = homeEquipment_;
        if (!tmp.isModifiable()) {
            homeEquipment_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void addHomeEquipment(
        Iterable values) {
            ensureHomeEquipmentMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, homeEquipment_);
    }

    public static final int SOURCE_FIELD_NUMBER = 3;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    private int bitField0_;
    static EquipmentProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EquipmentProfileBuilder newBuilder() {
        return (EquipmentProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EquipmentProfile();
            }
            case NEW_BUILDER: {
                return new EquipmentProfile.EquipmentProfileBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "gymEquipment_",
                    "homeEquipment_",
                    "source_",
                };
                String info =
                    "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001%\u0002%\u0003" +
                        "\u1002\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EquipmentProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (EquipmentProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<EquipmentProfile>(DEFAULT_INSTANCE);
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

    private static final EquipmentProfile DEFAULT_INSTANCE;
    static {
        EquipmentProfile defaultInstance = new EquipmentProfile();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            EquipmentProfile.class, defaultInstance);
    }

    public static final class EquipmentProfileBuilder extends
            GeneratedMessageLite.Builder<
                EquipmentProfile, EquipmentProfileBuilder> implements
            MessageLiteOrBuilder {
        private EquipmentProfileBuilder() {
            super(EquipmentProfile.getDefaultInstance());
        }
        public EquipmentProfileBuilder addAllGymEquipment(
            Iterable values) {
            copyOnWrite();
            ((EquipmentProfile)instance).addGymEquipment(values);
            return this;
        }

        public EquipmentProfileBuilder addAllHomeEquipment(
            Iterable values) {
            copyOnWrite();
            ((EquipmentProfile)instance).addHomeEquipment(values);
            return this;
        }

        public EquipmentProfileBuilder setSource(long source) {
            copyOnWrite();
            ((EquipmentProfile)instance).setSource(source);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<EquipmentProfile> PARSER;

}
