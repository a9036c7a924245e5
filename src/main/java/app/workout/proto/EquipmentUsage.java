package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

/**
 * Equipment usage message: gym and home equipment lists plus a source.
 */
public final class EquipmentUsage extends
        GeneratedMessageLite<EquipmentUsage, EquipmentUsage.Builder> implements
        MessageLiteOrBuilder {
    private int bitField0_;
    private int gymEquipmentMemoizedSerializedSize = -1;
    private int homeEquipmentMemoizedSerializedSize = -1;
    public static final int GYM_EQUIPMENT_FIELD_NUMBER = 1;
    private Internal.LongList gymEquipment_ = GeneratedMessageLite.emptyLongList();
    public static final int HOME_EQUIPMENT_FIELD_NUMBER = 2;
    private Internal.LongList homeEquipment_ = GeneratedMessageLite.emptyLongList();
    public static final int SOURCE_FIELD_NUMBER = 3;
    private long source_;
    private static final EquipmentUsage DEFAULT_INSTANCE = new EquipmentUsage();
    private static volatile Parser<EquipmentUsage> PARSER;

    private EquipmentUsage() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<EquipmentUsage, EquipmentUsage.Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(EquipmentUsage.getDefaultInstance());
        }

        public EquipmentUsage.Builder addAllGymEquipment(
                final Iterable<? extends Long> values) {
            copyOnWrite();
            EquipmentUsage.addAllGymEquipment(
                    (EquipmentUsage) instance, values);
            return this;
        }

        public EquipmentUsage.Builder addAllHomeEquipment(
                final Iterable<? extends Long> values) {
            copyOnWrite();
            EquipmentUsage.addAllHomeEquipment(
                    (EquipmentUsage) instance, values);
            return this;
        }

        public EquipmentUsage.Builder setSource(final long value) {
            copyOnWrite();
            EquipmentUsage.setSource((EquipmentUsage) instance, value);
            return this;
        }

        public long getSource() {
            return ((EquipmentUsage) instance).source_;
        }
    }

    @Override
    protected final Object dynamicMethod(final MethodToInvoke method,
            final Object arg1, final Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EquipmentUsage();
            }
            case NEW_BUILDER: {
                return new EquipmentUsage.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                final Object[] objects = new Object[] {"bitField0_",
                        "gymEquipment_",
                        "homeEquipment_",
                        "source_"};
                final String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0002\u0000\u0001%\u0002%\u0003" +
                    "\u1002\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<EquipmentUsage> localParser = PARSER;
                if (null == localParser) {
                    synchronized (EquipmentUsage.class) {
                        localParser = PARSER;
                        if (null == localParser) {
                            PARSER =
                                    (localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<EquipmentUsage>(
                                            DEFAULT_INSTANCE));
                        }
                    }
                }
                return localParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EquipmentUsage.class, DEFAULT_INSTANCE);
    }

    static void addAllGymEquipment(EquipmentUsage instance, Iterable values) {
        instance.addAllGymEquipment(values);
    }

    private void addAllGymEquipment(final Iterable<? extends Long> values) {
        ensureGymEquipmentIsMutable();
        AbstractMessageLite.addAll(values, this.gymEquipment_);
    }

    static void addAllHomeEquipment(EquipmentUsage instance, Iterable values) {
        instance.addAllHomeEquipment(values);
    }

    private void addAllHomeEquipment(final Iterable<? extends Long> values) {
        ensureHomeEquipmentIsMutable();
        AbstractMessageLite.addAll(values, this.homeEquipment_);
    }

    static void setSource(EquipmentUsage instance, long value) {
        instance.setSource(value);
    }

    static EquipmentUsage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EquipmentUsage.Builder newBuilder() {
        return (EquipmentUsage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setSource(final long value) {
        bitField0_ |= 1;
        this.source_ = value;
    }

    private void ensureGymEquipmentIsMutable() {
        final Internal.LongList tmp = this.gymEquipment_;
        if (!tmp.isModifiable()) {
            this.gymEquipment_ = GeneratedMessageLite
                    .mutableCopy(tmp);
        }
    }

    private void ensureHomeEquipmentIsMutable() {
        final Internal.LongList tmp = this.homeEquipment_;
        if (!tmp.isModifiable()) {
            this.homeEquipment_ = GeneratedMessageLite
                    .mutableCopy(tmp);
        }
    }
}
