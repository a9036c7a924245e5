package app.media;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.MpegAudioUtil;

/** Holds the parsed content of a seek header. */
final class SeekHeader {

  public final MpegAudioUtil.Header format;
  /**
   * Number of frames, or -1 if not present in the header.
   */
  public final long frameCount;

  public final long dataSize;
  /**
   * Seek table, or {@code null} if not present in the header.
   */
  public final long[] seekTable;

  public final int encoderDelay;
  public final int encoderPadding;

  private SeekHeader(
      MpegAudioUtil.Header format,
      long frameCount,
      long dataSize,
      long[] seekTable,
      int encoderDelay,
      int encoderPadding) {
    this.format = new MpegAudioUtil.Header(format);
    this.frameCount = frameCount;
    this.dataSize = dataSize;
    this.seekTable = seekTable;
    this.encoderDelay = encoderDelay;
    this.encoderPadding = encoderPadding;
  }

  public static SeekHeader parse(MpegAudioUtil.Header format, ParsableByteArray frame) {
    int offset = frame.readInt();
    long frameCount = -1;
    int encoderDelay = -1;
    int encoderPadding = -1;
    long dataSize = -1;
    long[] seekTable = null;
    // Flag bits in the first value: 0x01 frame count, 0x02 data size, 0x04 a 100-entry seek table,
    // 0x08 four skipped bytes. Fields are read in this order, so reordering the checks misreads
    // the frame.
    if ((offset & 0x01) != 0) { // Header contains a frame count.
      frameCount = frame.readUnsignedIntToInt();
    }
    if ((offset & 0x02) != 0) { // Header contains a data size.
      dataSize = frame.readUnsignedInt();

    }
    if ((offset & 0x04) == 0x04) { // Header contains a seek table.
      seekTable = new long[100];
      for (int i = 0; i < 100; i++) {
        seekTable[i] = (long) frame.readUnsignedByte();
      }

    }
    if ((offset & 8) != 0) { // Not parsed.
      frame.skipBytes(4);
    }
    // Encoder data needs 24 bytes left. The low 12 bits are padding and bits 12 to 23 are delay.
    // For example, 0x123456 gives delay 291 and padding 1110.
    if (frame.bytesLeft() >= 24) {
      frame.skipBytes(21);
      int encoderData = frame.readUnsignedInt24();
      encoderPadding = encoderData & 4095;
      encoderDelay = (encoderData & 16773120) >> 12;
    }
    return new SeekHeader(
        format, frameCount, dataSize, seekTable, encoderDelay, encoderPadding);
  }

  // -9223372036854775807L marks an unknown duration.
  public long getDurationUs() {
    // A frame count of 0 counts as unknown, like -1.
    return frameCount == -1 || frameCount == 0L
        ? -9223372036854775807L
        : Util.sampleCountToDurationUs(
        frameCount * format.samplesPerFrame - 1,
        format.sampleRate);
  }
}
