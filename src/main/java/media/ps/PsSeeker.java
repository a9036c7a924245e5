package media.ps;

import Y2.J_2;

final class PsSeeker extends s3.e_2 {

    public PsSeeker(Y2.D_2 inputDuration, long durationUs, long inputLength) {
        super(
                new s3.e_2.b_2(),
                new TimestampSearcher(inputDuration),
                durationUs,
                0L,
                durationUs + 1L,
                0L,
                inputLength,
                188L,
                1000);
    }

    private static int readBigEndianInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24
                | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }

    private static final class TimestampSearcher implements s3.e_2.f_2 {

        private final Y2.D_2 inputDuration;
        private final Y2.y_2 scratch;

        private TimestampSearcher(Y2.D_2 inputDuration) {
            this.inputDuration = inputDuration;
            this.scratch = new Y2.y_2();
        }

        @Override
        public s3.e_2.e_3 a(s3.q_2 input, long targetTimestampUs) {
            long inputPosition = input.getPosition();
            int bytesToSearch = (int) Math.min(20000L, input.a() - inputPosition);
            scratch.S(bytesToSearch);
            input.o(scratch.e(), 0, bytesToSearch);
            return searchTargetPack(scratch, targetTimestampUs, inputPosition);
        }

        @Override
        public void b() {
            scratch.T(J_2.f);
        }

        private s3.e_2.e_3 searchTargetPack(Y2.y_2 binarySearchSeekBuffer, long targetTimestampUs, long inputPosition) {
            int searchEndIndex = -1;
            int lastSyncBytePosition = -1;
            // -9223372036854775807L marks a time that is not set.
            long lastScrTimeUs = -9223372036854775807L;

            while (binarySearchSeekBuffer.a() >= 4) {
                int nextTwoBytes = readBigEndianInt(binarySearchSeekBuffer.e(), binarySearchSeekBuffer.f());
                // 442 (0x000001BA) is the pack start code.
                if (nextTwoBytes != 442) {
                    // We're pointing at the middle or end of a pack header. Advance byte by byte.
                    binarySearchSeekBuffer.X(1);
                    continue;
                }

                binarySearchSeekBuffer.X(4);
                long scrValue = Y3.A_2.l(binarySearchSeekBuffer);
                if (scrValue != -9223372036854775807L) {
                    long scrTimeUs = inputDuration.b(scrValue);
                    if (scrTimeUs > targetTimestampUs) {
                        if (lastScrTimeUs == -9223372036854775807L) {
                            // All analyzed PS packs had scrTimeUs after timeUs.
                            return s3.e_2.e_3.d(scrTimeUs, inputPosition);
                        } else {
                            return s3.e_2.e_3.e(
                                    inputPosition + lastSyncBytePosition);
                        }
                    } else if (100000L + scrTimeUs > targetTimestampUs) {
                        // Targeted PS packet is in this window or The gap between scrTimeUs and timeUs should be less than 0.1s.
                        return s3.e_2.e_3.e(inputPosition + binarySearchSeekBuffer.f());
                    }

                    // The targeted PS packet is after scrTimeUs. Save the potential sync byte position.
                    lastSyncBytePosition = binarySearchSeekBuffer.f();
                    lastScrTimeUs = scrTimeUs;
                }
                skipPackHeaders(binarySearchSeekBuffer);
                searchEndIndex = binarySearchSeekBuffer.f();
            }

            if (lastScrTimeUs != -9223372036854775807L) {
                return s3.e_2.e_3.f(
                        lastScrTimeUs, inputPosition + searchEndIndex);
            } else {
                return s3.e_2.e_3.d;
            }
        }

        private static void skipPackHeaders(Y2.y_2 buffer) {
            final int position = buffer.g();
            if (buffer.a() < 10) {
                buffer.W(position);
                return; // Header not fully in buffer.
            }
            buffer.X(9);
            int packLength = buffer.H() & 0x07;
            if (buffer.a() < packLength) {
                buffer.W(position);
                return; // Header not fully in buffer.
            }
            buffer.X(packLength);
            if (buffer.a() < 4) {
                buffer.W(position);
                return; // Header not fully in buffer.
            }
            int startCodePrefixAndMapStreamId = readBigEndianInt(buffer.e(), buffer.f());
            // 443 (0x000001BB) is the system header start code.
            if (startCodePrefixAndMapStreamId == 443) {
                buffer.X(4);
                int systemHeaderLength = buffer.P();
                if (buffer.a() < systemHeaderLength) {
                    buffer.W(position);
                    return; // Header not fully in buffer.
                }
                buffer.X(systemHeaderLength);
            }
            while (buffer.a() >= 4) {
                startCodePrefixAndMapStreamId = readBigEndianInt(buffer.e(), buffer.f());
                // Stop at the next pack start code (442) or the program end code (441).
                if (startCodePrefixAndMapStreamId == 442
                        || startCodePrefixAndMapStreamId == 441) {
                    break;
                }
                int startCodePrefix = startCodePrefixAndMapStreamId >>> 8;
                if (startCodePrefix != 1) {
                    break;
                }
                // It's a packet start code.
                buffer.X(4);
                // startCodePrefixAndMapStreamId is the packet start code. The 16-bit PES packet length
                // immediately follows.
                if (buffer.a() < 2) {
                    buffer.W(position);
                    return; // Header not fully in buffer.
                }
                int pesPacketLength = buffer.P();
                int nextStartCodePosition = buffer.f() + pesPacketLength;
                nextStartCodePosition = Math.min(buffer.g(), nextStartCodePosition);
                buffer.W(nextStartCodePosition);
            }
        }
    }
}
