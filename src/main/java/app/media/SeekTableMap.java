package app.media;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

final class SeekTableMap implements Seeker {
  private final long startOffset;
  private final int frameSize;
  private final long dataSizeBytes;
  private final int bitrate;
  private final long dataLength;

  private final long[] seekTable;
  private final long endOffset;

  private SeekTableMap(
      long startOffset, int frameSize, long dataSizeBytes, int bitrate) {
    this(startOffset, frameSize, dataSizeBytes, bitrate, -1L, /* seekTable= */ null);
  }

  private SeekTableMap(
      long startOffset,
      int frameSize,
      long dataSizeBytes,
      int bitrate,
      long dataLength,
      long[] seekTable) {
    this.startOffset = startOffset;
    this.frameSize = frameSize;
    this.dataSizeBytes = dataSizeBytes;
    this.bitrate = bitrate;
    this.dataLength = dataLength;
    this.seekTable = seekTable;
    // When dataLength is -1, the end is unknown and stays -1.
    endOffset = dataLength != -1L ? startOffset + dataLength : -1L;
  }

  /**
   * Creates a seek map from a parsed seek header.
   *
   * @param potplayerSeekHeader The parsed seek header.
   * @param position The position (byte offset) that seek positions are relative to.
   * @return The seek map, or null if the duration is unknown.
   */
  public static SeekTableMap create(
      SeekHeader potplayerSeekHeader, long position) {
    long durationUs = potplayerSeekHeader.getDurationUs();
    if (durationUs == -9223372036854775807L) {
      return null;
    }
    // Seeking needs both the data size and the table. Otherwise only the duration is kept and
    // isSeekable() is false.
    if (potplayerSeekHeader.dataSize != -1L && potplayerSeekHeader.seekTable != null) {
      // This argument order puts durationUs into dataSizeBytes and the header's dataSize into
      // dataLength. The time and percent maths below rely on it.
      return new SeekTableMap(
          position,
          potplayerSeekHeader.format.frameSize,
          durationUs,
          potplayerSeekHeader.format.bitrate,
          potplayerSeekHeader.dataSize,
          potplayerSeekHeader.seekTable);
    } else {
      // The header doesn't contain the information needed for seeking.
      return new SeekTableMap(position, potplayerSeekHeader.format.frameSize, durationUs, potplayerSeekHeader.format.bitrate);
    }
  }

  private long getBytesForPercent(int i) {
    return dataSizeBytes * i / 100L;
  }

  @Override
  public long getEndOffset() {
    return endOffset;
  }

  @Override
  public boolean isSeekable() {
    return seekTable != null;
  }

  @Override
  public long getTimeUsForPosition(long position) {
    position -= startOffset;
    // Positions within the first frame after startOffset map to time 0.
    if (!isSeekable() || position <= frameSize) {
      return 0;
    }
    long[] seekTable = (long[]) Assertions.checkStateNotNull(this.seekTable);
    // Scales the byte offset to the table's 0..256 range. For example, 2,500 of 10,000 bytes gives
    // 64.
    double fractionalPosition = (double) position * 256 / dataLength;
    int index =
        Util.binarySearchFloor(
            seekTable, (long) fractionalPosition, true, true);
    // The result is in dataSizeBytes units. With 10,000,000 and index 25 it is 2,500,000.
    long previousBytes = getBytesForPercent(index);
    long previousTime = seekTable[index];
    long nextBytes = getBytesForPercent(index + 1);

    // Past the last entry, interpolate toward 256, the end of the scale.
    long nextTime = index == 99 ? 256 : seekTable[index + 1];
    // Linearly interpolate between the two surrounding index times.
    double interpolationFunction = (previousTime == nextTime)
        ? 0.0
        : (fractionalPosition - previousTime) / (nextTime - previousTime);
    return previousBytes + Math.round(interpolationFunction * (nextBytes - previousBytes));
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Without a table, every request maps to time 0 just after the first frame.
    if (!isSeekable()) {
      // Stream is not seekable.
      return new SeekMap.SeekPoints(new SeekPoint(0, startOffset + frameSize));
    }

    // Clamp the requested time to the valid range.
    timeUs = Util.constrainValue(timeUs, 0, dataSizeBytes);
    double percent = (((double) timeUs * 100) / dataSizeBytes);
    double offsetPercent = 0d;
    if (percent <= 0d) {
      offsetPercent = 0d;
    } else if (percent >= 100d) {
      offsetPercent = 256d;
    } else {
      // Here percent is strictly between 0 and 100, so previousIndex is 0..99 and the table reads
      // stay in bounds. For example, 25.4 gives index 25 and weight 0.4.
      int previousIndex = (int) percent;
      long[] seekTable = (long[]) Assertions.checkStateNotNull(this.seekTable);
      double previousPercent = (double) seekTable[previousIndex];
      double nextPercent = (previousIndex == 99) ? 256d : seekTable[previousIndex + 1];
      // Linearly interpolate between the two surrounding percent values.
      offsetPercent = previousPercent + (percent - previousIndex) * (nextPercent - previousPercent);
    }

    // offsetPercent was calculated with reference to [0, 256] but we want a position in the stream.
    long position = Math.round((offsetPercent / 256) * dataLength);
    position = Util.constrainValue(position, frameSize, dataLength - 1);
    return new SeekMap.SeekPoints(
        new SeekPoint(timeUs, startOffset + position));
  }

  @Override
  public int getBitrate() {
    return bitrate;
  }

  @Override
  public long getDataSizeBytes() {
    return dataSizeBytes;
  }
}
