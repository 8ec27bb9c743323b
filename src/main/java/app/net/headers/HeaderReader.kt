/*
 * Collects lines from source into a builder until an empty line, splitting each line at its first
 * colon past position 0. readLine passes a budget that starts at 262144 to source.s and subtracts
 * each returned line's length from it.
 */
package app.net.headers

import m2.w_2
import okio.d_2

class HeaderReader(private val source: d_2) {
    private var remaining = 256L * 1024L

    fun readHeaders(): w_2 {
        val builder = w_2.a()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            // Searching from index 1 keeps a leading colon in the name: ":path:x" gives ":path"
            // and "x", while ":x" falls to the next branch and gives an empty name. Values are not
            // trimmed.
            val colon = line.indexOf(':', startIndex = 1)
            if (colon != -1) {
                builder.b(
                    line.substring(
                        0, colon
                    ), line.substring(colon + 1)
                )
            } else if (line[0] == ':') {
                builder.b("", line.substring(1))
            } else {
                builder.b("", line)
            }
        }
        return builder.c()
    }

    fun readLine(): String {
        val result = source.s(remaining)
        remaining -= result.length.toLong()
        return result
    }
}
