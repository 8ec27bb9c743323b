/*
 * Extension helpers on b_2: reading a line up to a known newline offset, and matching buffered
 * bytes against the trie of an o_2 option set, moving segment by segment. getHexDigits hands out
 * the shared HEX_DIGITS array.
 */
package app.bytes

import g2.c_2
import okio.b_2
import okio.o_2
import okio.s_2

const val ZERO: Int = 0
private val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(c_2.b)

/**
 * Returns the shared array itself, so a write by one caller is seen by every later caller.
 */
fun getHexDigits(): ByteArray {
    return HEX_DIGITS
}

// Reads the line that ends at [newline], dropping a "\r" right before the "\n".
fun b_2.readLineBuffer(newline: Long): String {
    // newline > 0 keeps the look-back inside the buffer; e.g. newline 5 with byte 13 at offset 4
    // passes 4 to c0 and skips 2, otherwise it passes 5 and skips 1.
    if (newline > 0 && this.u(newline - 1L) == 13.toByte()) {
        val result = c0(newline - 1L)
        this.skip(2L)
        return result
    } else {
        val result = c0(newline)
        this.skip(1L)
        return result
    }
}

// Walks the options' trie over the buffered bytes and returns the matching option's index,
// -1 if none matches, or -2 when the buffer ran out and [selectTruncated] is set.
fun b_2.selectPrefix(options: o_2, selectTruncated: Boolean): Int {
    val head: s_2 = this.c ?: return if (selectTruncated) -2 else -1
    var s: s_2? = head
    var data: ByteArray = head.a
    var pos: Int = head.b
    var limit: Int = head.c

    val trie: IntArray = options.c()
    var stringIndex: Int = -1
    var trieIndex: Int = ZERO

    buffer@ while (true) {
        // Each node starts with a count, negative to scan that many bytes in order or positive to
        // select among that many, then an option index that ends here or -1, which stringIndex
        // keeps so a later mismatch can return it.
        val scanOrSelect: Int = trie[trieIndex++]
        val possibleStringIndex: Int = trie[trieIndex++]

        if (possibleStringIndex != -1) {
            stringIndex = possibleStringIndex
        }

        if (s == null) {
            break
        }

        val nextStep: Int

        if (scanOrSelect < 0) {
            // Scan: each following byte has to match the trie in order.
            val scanByteCount: Int = -1 * scanOrSelect
            // E.g. scanOrSelect -3 at trieIndex 10 gives trieLimit 13, so the bytes must equal
            // trie[10], trie[11] and trie[12].
            val trieLimit: Int = trieIndex + scanByteCount

            while (true) {
                val byte: Int = data[pos++].toInt() and 255

                if (byte != trie[trieIndex++]) {
                    return stringIndex
                }

                val scanComplete: Boolean = (trieIndex == trieLimit)

                if (pos == limit) {
                    val nextS: s_2 = s!!.f!!
                    s = nextS

                    pos = nextS.b
                    data = nextS.a
                    limit = nextS.c

                    if (nextS === head) {
                        if (!scanComplete) {
                            break@buffer
                        }

                        s = null
                    }
                }

                if (scanComplete) {
                    break
                }
            }

            nextStep = trie[trieIndex]
        } else {
            // Select: the next byte picks one of the listed branches.
            val byte: Int = data[pos++].toInt() and 255

            // The candidates are followed by the same number of follow-up entries, so a match at k
            // uses trie[k + scanOrSelect]; with 2 candidates at 20 and 21, matching 21 reads
            // trie[23].
            val rangeLimit: Int = trieIndex + scanOrSelect

            while (true) {
                if (trieIndex == rangeLimit) {
                    return stringIndex
                }

                if (byte == trie[trieIndex]) {
                    break
                }

                trieIndex++
            }

            nextStep = trie[trieIndex + scanOrSelect]

            if (pos == limit) {
                val nextS: s_2 = s.f!!
                s = nextS
                pos = nextS.b
                data = nextS.a
                limit = nextS.c

                if (nextS === head) {
                    s = null
                }
            }
        }

        // A non-negative entry is the matched option's index; a negative one is the next node's
        // trie offset, negated.
        if (nextStep >= 0) {
            return nextStep
        }

        trieIndex = -1 * nextStep
    }

    return if (selectTruncated) -2 else stringIndex
}
