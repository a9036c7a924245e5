/*
 * Writes each section payload as one sample on a single track whose format carries the given mime
 * type. init must run before consume: it stores the timestamp adjuster, creates the track and
 * announces the format. consume then stamps each payload with the adjuster's last adjusted time
 * and drops payloads while either time is unset.
 */
package media.ps;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class PsSampleSink implements SectionPayloadReader {

    private Format format;

    private TimestampAdjuster output;
    private TrackOutput writer;

    public PsSampleSink(String mode) {
        format = new Format.Builder().setSampleMimeType(mode).build();
    }

    private void requireOutputs() {
        // Throws when init has not yet supplied the adjuster.
        Assertions.checkStateNotNull(output);
        Util.castNonNull(writer);
    }

    @Override
    public void consume(ParsableByteArray sample) {
        requireOutputs();
        long sampleTimeUs = output.getLastAdjustedTimestampUs();
        long adjustmentNs = output.getTimestampOffsetUs();
        // -9223372036854775807L marks a time that is not set.
        if (sampleTimeUs == -9223372036854775807L || adjustmentNs == -9223372036854775807L) {
            return;
        }
        // The format is sent again only when the offset differs from the last one announced, so
        // payloads with an unchanged offset emit no new format.
        if (adjustmentNs != format.subsampleOffsetUs) {
            format = format.buildUpon().setSubsampleOffsetUs(adjustmentNs).build();
            writer.format(format);
        }
        // Every remaining byte of the payload becomes one sample.
        int sampleSize = sample.bytesLeft();
        writer.sampleData(sample, sampleSize);
        writer.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
    }

    @Override
    public void init(TimestampAdjuster output, ExtractorOutput trackOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        this.output = output;
        idGenerator.generateNewId();
        writer = trackOutput.track(idGenerator.getTrackId(), 5);
        writer.format(format);
    }

}
