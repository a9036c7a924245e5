// Stand-in for the app's media host, for running and testing here: the workout and template media
// URLs the stand-in backend hands out point under /media/. Images (.png) are generated on request:
// a plain picture of the size named in the path, coloured from the exercise name. Videos (.mp4)
// are placeholder bytes derived from the path (no playable stream: the app only caches and copies
// them here); audio is not held by the stand-in and answers 404.
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

internal object Media {

    fun handle(call: Call, path: String, @Suppress("UNUSED_PARAMETER") backend: Backend): Reply {
        if (call.method != "GET" && call.method != "HEAD") throw HttpError(405, detail("Method \"${call.method}\" not allowed."))
        if (path.contains("{")) throw HttpError(400, detail("Unreplaced placeholder in \"$path\"."))
        if (path.endsWith(".mp4")) return Reply(200, video(path), "video/mp4")
        if (!path.endsWith(".png")) throw HttpError(404, detail("The stand-in holds no media file \"$path\"."))
        val size = Regex("(\\d{2,4})x(\\d{2,4})").find(path)?.destructured
        val width = size?.component1()?.toInt() ?: 256
        val height = size?.component2()?.toInt() ?: 256
        val name = path.substringAfterLast('/').removeSuffix(".png")
        return Reply(200, png(width, height, name.hashCode()), "image/png")
    }

    /** 64 KiB of bytes repeating the path, so each video URL has its own content. */
    fun video(path: String): ByteArray {
        val seed = path.toByteArray()
        return ByteArray(64 * 1024) { seed[it % seed.size] }
    }

    /** A [width] x [height] RGB PNG: a band of colour from [seed] across a light background. */
    fun png(width: Int, height: Int, seed: Int): ByteArray {
        val r = 64 + (seed and 0x7f)
        val g = 64 + (seed shr 8 and 0x7f)
        val b = 64 + (seed shr 16 and 0x7f)
        val raw = ByteArrayOutputStream()
        for (y in 0 until height) {
            raw.write(0)
            val band = y in height / 3 until 2 * height / 3
            for (x in 0 until width) {
                if (band) {
                    raw.write(r); raw.write(g); raw.write(b)
                } else {
                    raw.write(240); raw.write(240); raw.write(240)
                }
            }
        }
        val deflater = Deflater(Deflater.BEST_SPEED)
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()

        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(width); writeInt(height); writeByte(8); writeByte(2); writeByte(0); writeByte(0); writeByte(0) }
        }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", compressed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        d.write(typeBytes)
        d.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        d.writeInt(crc.value.toInt())
    }
}
