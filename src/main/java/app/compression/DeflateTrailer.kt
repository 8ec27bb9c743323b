package app.compression

import okio.ByteString.Companion.decodeHex

/**
 * Compared against the end of compressed output in MessageCodec.compress.
 */
object DeflateTrailer {
  /** The bytes 00 00 00 ff ff. */
  val trailer = "000000ffff".decodeHex()
}
