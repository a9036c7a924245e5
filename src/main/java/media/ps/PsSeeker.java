/*
 * Finds the byte position for a seek time in a program stream by binary search: the base seeker
 * picks byte ranges and the nested searcher checks each by peeking a window and reading pack clock
 * references. Each reference is converted to microseconds through the given adjuster, and the
 * result says whether the target lies before, inside or after the window. The scratch buffer is
 * reused across probes and emptied when a seek finishes.
 */
package media.ps;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ts.PsDurationReader;
import java.io.IOException;

final class PsSeeker extends BinarySearchSeeker {

    public PsSeeker(TimestampAdjuster inputDuration, long durationUs, long inputLength) {
        // The searchable time span runs from 0 to one microsecond past durationUs and the byte
        // span from 0 to inputLength.
        super(
                new BinarySearchSeeker.DefaultSeekTimestampConverter(),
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
        // Masking each byte stops sign extension, e.g. bytes 00 00 01 BA give 0x000001BA, which is
        // 442.
        return (data[offset] & 0xFF) << 24
                | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }

    private static final class TimestampSearcher implements BinarySearchSeeker.TimestampSeeker {

        private final TimestampAdjuster inputDuration;
        private final ParsableByteArray scratch;

        private TimestampSearcher(TimestampAdjuster inputDuration) {
            this.inputDuration = inputDuration;
            this.scratch = new ParsableByteArray();
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestampUs) throws IOException {
            long inputPosition = input.getPosition();
            // At most 20000 bytes, fewer near the end, e.g. at position 95000 of a 100000-byte
            // input only 5000; peeking leaves the input position unchanged.
            int bytesToSearch = (int) Math.min(20000L, input.getLength() - inputPosition);
            scratch.reset(bytesToSearch);
            input.peekFully(scratch.getData(), 0, bytesToSearch);
            // Offsets inside the window are added to inputPosition so every returned position is
            // absolute.
            return searchTargetPack(scratch, targetTimestampUs, inputPosition);
        }

        @Override
        public void onSeekFinished() {
            // Drops the peeked data once the seek is done.
            scratch.reset(Util.EMPTY_BYTE_ARRAY);
        }

        private TimestampSearchResult searchTargetPack(ParsableByteArray binarySearchSeekBuffer, long targetTimestampUs, long inputPosition) {
            // searchEndIndex ends up just after the headers of the last pack processed,
            // lastSyncBytePosition at the last pack whose time was before the target.
            int searchEndIndex = -1;
            int lastSyncBytePosition = -1;
            // -9223372036854775807L marks a time that is not set.
            long lastScrTimeUs = -9223372036854775807L;

            while (binarySearchSeekBuffer.bytesLeft() >= 4) {
                // readBigEndianInt does not move the position, so only the skips below decide how
                // far the scan advances.
                int nextTwoBytes = readBigEndianInt(binarySearchSeekBuffer.getData(), binarySearchSeekBuffer.getPosition());
                // 442 (0x000001BA) is the pack start code.
                if (nextTwoBytes != 442) {
                    // We're pointing at the middle or end of a pack header. Advance byte by byte.
                    binarySearchSeekBuffer.skipBytes(1);
                    continue;
                }

                binarySearchSeekBuffer.skipBytes(4);
                long scrValue = PsDurationReader.readScrValueFromPack(binarySearchSeekBuffer);
                if (scrValue != -9223372036854775807L) {
                    long scrTimeUs = inputDuration.adjustTsTimestamp(scrValue);
                    // A pack later than the target ends the search: with no earlier timed pack the
                    // whole window is too late, otherwise the target lies at the saved position of
                    // the last earlier pack.
                    if (scrTimeUs > targetTimestampUs) {
                        if (lastScrTimeUs == -9223372036854775807L) {
                            // All analyzed PS packs had scrTimeUs after timeUs.
                            return TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition);
                        } else {
                            return TimestampSearchResult.targetFoundResult(
                                    inputPosition + lastSyncBytePosition);
                        }
                    } else if (100000L + scrTimeUs > targetTimestampUs) {
                        // Targeted PS packet is in this window or The gap between scrTimeUs and timeUs should be less than 0.1s.
                        return TimestampSearchResult.targetFoundResult(inputPosition + binarySearchSeekBuffer.getPosition());
                    }

                    // The targeted PS packet is after scrTimeUs. Save the potential sync byte position.
                    lastSyncBytePosition = binarySearchSeekBuffer.getPosition();
                    lastScrTimeUs = scrTimeUs;
                }
                skipPackHeaders(binarySearchSeekBuffer);
                searchEndIndex = binarySearchSeekBuffer.getPosition();
            }

            // The window ran out without passing the target, so the base seeker is told to look
            // later, from just after the last pack scanned; a window with no readable reference
            // gives no result.
            if (lastScrTimeUs != -9223372036854775807L) {
                return TimestampSearchResult.underestimatedResult(
                        lastScrTimeUs, inputPosition + searchEndIndex);
            } else {
                return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
            }
        }

        private static void skipPackHeaders(ParsableByteArray buffer) {
            // Any header that cannot be read in full moves the position to the limit, which ends
            // the caller's loop.
            final int position = buffer.limit();
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(position);
                return; // Header not fully in buffer.
            }
            buffer.skipBytes(9);
            // Only the low three bits of this byte are used, giving 0 to 7 further bytes to skip.
            int packLength = buffer.readUnsignedByte() & 0x07;
            if (buffer.bytesLeft() < packLength) {
                buffer.setPosition(position);
                return; // Header not fully in buffer.
            }
            buffer.skipBytes(packLength);
            if (buffer.bytesLeft() < 4) {
                buffer.setPosition(position);
                return; // Header not fully in buffer.
            }
            int startCodePrefixAndMapStreamId = readBigEndianInt(buffer.getData(), buffer.getPosition());
            // 443 (0x000001BB) is the system header start code.
            if (startCodePrefixAndMapStreamId == 443) {
                buffer.skipBytes(4);
                // The 16-bit value is the number of header bytes that follow it.
                int systemHeaderLength = buffer.readUnsignedShort();
                if (buffer.bytesLeft() < systemHeaderLength) {
                    buffer.setPosition(position);
                    return; // Header not fully in buffer.
                }
                buffer.skipBytes(systemHeaderLength);
            }
            while (buffer.bytesLeft() >= 4) {
                startCodePrefixAndMapStreamId = readBigEndianInt(buffer.getData(), buffer.getPosition());
                // Stop at the next pack start code (442) or the program end code (441).
                if (startCodePrefixAndMapStreamId == 442
                        || startCodePrefixAndMapStreamId == 441) {
                    break;
                }
                // Dropping the low byte leaves the 24-bit prefix, which must be 1 (00 00 01) for a
                // packet.
                int startCodePrefix = startCodePrefixAndMapStreamId >>> 8;
                if (startCodePrefix != 1) {
                    break;
                }
                // It's a packet start code.
                buffer.skipBytes(4);
                // startCodePrefixAndMapStreamId is the packet start code. The 16-bit PES packet length
                // immediately follows.
                if (buffer.bytesLeft() < 2) {
                    buffer.setPosition(position);
                    return; // Header not fully in buffer.
                }
                int pesPacketLength = buffer.readUnsignedShort();
                int nextStartCodePosition = buffer.getPosition() + pesPacketLength;
                // The jump is clamped, e.g. at position 300 with length 500 in a 400-byte window
                // it stops at 400 and the loop ends.
                nextStartCodePosition = Math.min(buffer.limit(), nextStartCodePosition);
                buffer.setPosition(nextStartCodePosition);
            }
        }
    }
}
