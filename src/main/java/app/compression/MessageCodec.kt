package app.compression

import java.io.Closeable
import java.util.zip.Deflater
import java.util.zip.Inflater
import okio.Buffer
import okio.DeflaterSink
import okio.InflaterSource
import okio.Source

class MessageCodec(
  private val noContextTakeover: Boolean,
  val mode: Int,
) : Closeable {
  private val accumulator = Buffer()
  private val zstream: Any
  private val transformer: Closeable

  init {
    // Mode 1 inflates; any other mode deflates.
    if (mode != 1) {
      // Default level with nowrap, so output is raw deflate with no zlib header.
      val deflater = Deflater(-1, true)
      zstream = deflater
      transformer = DeflaterSink(accumulator, deflater)
    } else {
      // Raw inflate, matching the headerless stream the deflater produces.
      val inflater = Inflater(true)
      zstream = inflater
      transformer = InflaterSource(accumulator as Source, inflater)
    }
  }

  override fun close() {
    when (mode) {
      1 -> (transformer as InflaterSource).close()
      else -> (transformer as DeflaterSink).close()
    }
  }

  fun compress(buffer: Buffer) {
    // The accumulator must be empty between calls, or leftover bytes would join this message.
    require(accumulator.size == 0L)

    // Exhaust buffer into the deflater stream.
    if (noContextTakeover) (zstream as Deflater).reset()
    (transformer as DeflaterSink).write(buffer, buffer.size)
    (transformer as DeflaterSink).flush()

    // If the accumulator ends in the trailer, remove its last 4 octets; otherwise append a zero byte.
    if (accumulator.rangeEquals(accumulator.size - DeflateTrailer.trailer.size, DeflateTrailer.trailer)) {
      accumulator.readAndWriteUnsafe().use { cursor ->
        cursor.resizeBuffer(accumulator.size - 4)
      }
    } else {
      accumulator.writeByte(0)
    }

    buffer.write(accumulator, accumulator.size)
  }

  fun decompress(buffer: Buffer) {
    require(accumulator.size == 0L)

    // Exhaust buffer into the inflater stream.
    if (noContextTakeover) (zstream as Inflater).reset()
    accumulator.writeAll(buffer)

    // Append the trailer.
    accumulator.writeInt(0x0000ffff)

    // Inflate until every byte written above has been consumed.
    val remainingLimit = (zstream as Inflater).bytesRead + accumulator.size
    do {
      (transformer as InflaterSource).readOrInflate(buffer, Long.MAX_VALUE)
    } while ((zstream as Inflater).bytesRead < remainingLimit)
  }
}
