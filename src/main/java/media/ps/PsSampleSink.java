package media.ps;

import Y2.J_2;
import Y2.a_2;

import s3.O_2;

public final class PsSampleSink implements Y3.D_2 {

    private V2.q_2 format;

    private Y2.D_2 output;
    private O_2 writer;

    public PsSampleSink(String mode) {
        format = new V2.q_2.b_2().s0(mode).M();
    }

    private void requireOutputs() {
        a_2.i(output);
        J_2.i(writer);
    }

    @Override
    public void b(Y2.y_2 sample) {
        requireOutputs();
        long sampleTimeUs = output.e();
        long adjustmentNs = output.f();
        // -9223372036854775807L marks a time that is not set.
        if (sampleTimeUs == -9223372036854775807L || adjustmentNs == -9223372036854775807L) {
            return;
        }
        if (adjustmentNs != format.t) {
            format = format.b().w0(adjustmentNs).M();
            writer.b(format);
        }
        int sampleSize = sample.a();
        writer.a(sample, sampleSize);
        writer.e(sampleTimeUs, 1, sampleSize, 0, null);
    }

    @Override
    public void c(Y2.D_2 output, s3.r_2 trackOutput, L_2.d_2 idGenerator) {
        this.output = output;
        idGenerator.a();
        writer = trackOutput.t(idGenerator.c(), 5);
        writer.b(format);
    }

}
