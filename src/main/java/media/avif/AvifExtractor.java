/*
 * Detects AVIF still images by peeking at the header and hands reading, seeking and output setup
 * to a SampleExtractor made for the image/avif MIME type, with -1 for its two int arguments. sniff
 * only peeks at the input and reuses one four-byte ByteReader, while all parsing state lives in
 * the delegate.
 */
package media.avif;

import java.io.EOFException;

import media.common.ByteReader;
import media.extractor.CoroutineDispatchers;
import media.extractor.ExtractorInput;
import media.extractor.ExtractorOutput;
import media.extractor.GetExerciseTemplateByIdUseCase;
import media.extractor.SampleExtractor;

public final class AvifExtractor implements GetExerciseTemplateByIdUseCase {

    private final SampleExtractor reader;
    private final ByteReader buffer;

    public AvifExtractor() {
        this.buffer = new ByteReader(4);
        this.reader = new SampleExtractor(-1, -1, "image/avif");
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // "ftyp" box followed by the "avif" brand
        input.advancePeekPosition(4); // don't care about the size
        // The first four bytes are skipped. Then two four-byte words in a row must match the
        // expected constants, and && skips the second peek when the first word fails.
        return this.checkBrand(input, 1718909296) && this.checkBrand(input, 1635150182);
    }

    private boolean checkBrand(ExtractorInput input, int brand) {
        // Reset before each peek so the shared buffer reads its int from offset zero again.
        this.buffer.reset(4);
        input.peekFully(this.buffer.getData(), 0, 4);
        return this.buffer.readInt() == brand;
    }

    @Override
    public int read(ExtractorInput input, CoroutineDispatchers output) throws EOFException {
        return this.reader.read(input, output);
    }

    @Override
    public void seek(long position, long timeUs) {
        this.reader.seek(position, timeUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.reader.init(output);
    }

    /**
     * The extractor holds no resources of its own, so release has nothing to do.
     */
    @Override
    public void release() {}
}
