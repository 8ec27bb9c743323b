/*
 * Collects unrelated static helpers: an MD5 hex digest over a slice of a salted string, lock-free
 * saturating counters on AtomicLong, tag-gated logging, small reflection and error-handling
 * utilities, an okio text sniffer, a headless permission-fragment launcher and MQTT exception
 * mapping. Every member carries @JvmStatic, so Java callers reach it without an instance.
 * addSaturated and subtractRequested share one rule: Long.MAX_VALUE in the counter means unbounded
 * and neither changes it, and both retry with compareAndSet until no other thread raced them.
 * showPermissionFragment writes PermissionFragment's static callback, so a later call replaces an
 * earlier one.
 */
package app.util2

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.zaldetec.babyapp.PermissionFragment
import java.io.Closeable
import java.io.EOFException
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KClass
import okio.Buffer
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttSecurityException
import org.xmlpull.v1.XmlPullParser

internal object Utils {
    /**
     * Builds the salt (left out when null), the decimal timestamp, the token (a null token appends
     * the text "null") and a fixed suffix. It then hashes only the characters at indices 1 through
     * 8 with MD5 and returns the lowercase hex digest encoded as bytes.
     */
    @JvmStatic
    fun md5HexBytes(salt: String?, timestamp: Int, token: String?): ByteArray {
        var digestStr: String? = null
        val password = StringBuffer()
        if (salt != null) {
            password.append(salt)
        }
        password.append(timestamp).append(token).append("mMcShCsTr")
        // The fixed suffix alone is nine characters and the timestamp adds at least one, so the
        // string is at least ten long and substring(1, 9) stays in range. The first character
        // never reaches the hash.
        val target: ByteArray = password.toString().substring(1, 9).toByteArray()

        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        try {
            val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(target)

            // 获得密文
            val md = messageDigest.digest()
            // 把密文转换成十六进制的字符串形式
            val j = md.size
            // Two hex characters per digest byte, so the 16-byte MD5 result becomes 32 characters.
            val str = CharArray(j * 2)
            var k = 0
            for (i in 0 until j) {
                val b = md[i]
                // toInt() sign-extends, so the unsigned shift plus mask keeps only the high
                // nibble. For example, byte -85 becomes 0xFFFFFFAB; ushr 4 and 0xf gives 10, which
                // is 'a', and the next line gives 11, which is 'b'.
                str[k++] = hexDigits[b.toInt() ushr 4 and 0xf]
                str[k++] = hexDigits[b.toInt() and 0xf]
            }
            digestStr = String(str)

        } catch (e: Exception) {

        }

        return digestStr!!.toByteArray()
    }

    /**
     * 当[requested]为[Long.MAX_VALUE]时不直接计算，而是返回[Long.MAX_VALUE]，
     * 否则将[n]饱和累加到[requested]，返回累加前的值。
     */
    @JvmStatic
    fun addSaturated(requested: AtomicLong, n: Long): Long {
        var r: Long
        var u: Long
        // Retries until compareAndSet succeeds, so each concurrent caller adds its n exactly once,
        // and returns the value seen before the add. Example: counter 10 with n 5 stores 15 and
        // returns 10; counter Long.MAX_VALUE - 1 with n 5 overflows in saturatedAdd and stores
        // Long.MAX_VALUE.
        do {
            r = requested.get()
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            u = saturatedAdd(r, n)
        } while (!requested.compareAndSet(r, u))
        return r
    }

    /**
     * 当为[requested]为[Long.MAX_VALUE]时不直接计算，返回[Long.MAX_VALUE]，
     * 否则比较[requested]，返回更新后的值。
     */
    @JvmStatic
    fun subtractRequested(requested: AtomicLong, producedFiles: Long): Long {
        var r: Long
        var update: Long
        // Unlike addSaturated, this returns the value after the change. A result below zero is
        // logged and stored as 0: counter 3 with 5 produced stores 0.
        do {
            r = requested.get()
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
            update = r - producedFiles
            if (update < 0) {
                logWarning("Utils", "More produced than requested: $update")
                update = 0
            }
        } while (!requested.compareAndSet(r, update))
        return update
    }


    /**
     * Android's default loggable level for a tag is INFO, so verbose output appears only after the
     * tag's level is lowered through system properties, while warnings pass by default.
     */
    @JvmStatic
    fun logVerbose(tag: String?, msg: String?) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg)
        }
    }

    @JvmStatic
    fun logWarning(tag: String?, msg: String?) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, msg)
        }
    }

    /**
     * 计算[a]+[b]得到[Long]结果，如果结果为负（溢出），则返回[Long.MAX_VALUE]。
     */
    @JvmStatic
    fun saturatedAdd(a: Long, b: Long): Long {
        // Overflow is detected only by a negative sum, which is reliable only when both inputs are
        // non-negative. For example, 2^62 + 2^62 wraps to Long.MIN_VALUE and yields
        // Long.MAX_VALUE.
        val naiveSum = a + b
        return if (naiveSum < 0L) {
            Long.MAX_VALUE
        } else {
            naiveSum
        }
    }

    // Smallest power of two that is not less than the given value
    @JvmStatic
    fun roundToPowerOfTwo(value: Int): Int {
        // Example: 5 gives 5 - 1 = 4, which has 29 leading zeros, so the result is 1 shl 3 = 8.
        // For 8, 7 also has 29 zeros, giving 8. For 1, 0 has 32 zeros, giving 1 shl 0 = 1. Inputs
        // above 2^30 give 1 shl 31, which is Int.MIN_VALUE.
        return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
    }

    @JvmStatic
    fun isClassPresent(className: String): Boolean {
        return try {
            // Class.forName also initializes the class, so its static initializers run. Only
            // ClassNotFoundException maps to false; errors raised while loading or initializing
            // propagate.
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        // Rethrows VirtualMachineError (such as OutOfMemoryError), ThreadDeath and LinkageError.
        // Any other throwable returns normally so the caller can handle or report it.
        if (t is VirtualMachineError) {
            throw t
        } else if (t is ThreadDeath) {
            throw t
        } else if (t is LinkageError) {
            throw t
        }
    }

    /**
     * 类转换辅助函数，将基本类型的 [Class] 转换为对应的包装类，非基本类型原样返回。
     *
     * @return 对应的java基本类型的包装类
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    val <T : Any> KClass<T>.javaObjectType: Class<T>
        get() = this.java.let {
            // Matches primitive classes by name and returns the boxed class, so Int::class gives
            // Integer and void maps to Void. Non-primitives come back unchanged, and the result is
            // cast unchecked to Class<T>.
            when {
                !it.isPrimitive -> it
                it.name == "int" -> Integer::class.java
                it.name == "long" -> Class.forName("java.lang.Long")
                it.name == "byte" -> Class.forName("java.lang.Byte")
                it.name == "double" -> Class.forName("java.lang.Double")
                it.name == "float" -> Class.forName("java.lang.Float")
                it.name == "char" -> Character::class.java
                it.name == "boolean" -> Class.forName("java.lang.Boolean")
                it.name == "short" -> Class.forName("java.lang.Short")
                it.name == "void" -> Void::class.java
                else -> it
            }
        } as Class<T>


    @JvmStatic
    fun Buffer.isTextStream(): Boolean {
        // Copies at most the first 64 bytes into a separate buffer, so the receiver is not
        // consumed, then decodes up to 16 code points. An empty sample, or one with no offending
        // character, counts as text. A non-whitespace ISO control character such as NUL makes it
        // binary, while tab and newline pass. An EOFException, raised when the sample ends inside
        // a multi-byte UTF-8 sequence, also counts as binary.
        try {
            val buffer = Buffer()
            val byteCount = if (size > 64) 64L else size
            copyTo(buffer, 0, byteCount)
            repeat(16) {
                if (buffer.exhausted()) return true
                val codePoint = buffer.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }
    }

    @JvmStatic
    fun FragmentManager.showPermissionFragment(permissionRequired: Array<String>, permissionCallback: Any) {
        // The callback goes into a static field rather than the arguments bundle, so only the most
        // recent caller's callback is kept.
        PermissionFragment.permissionCallback = permissionCallback
        val fragment = PermissionFragment()
        fragment.arguments = Bundle().apply {
            putStringArray("permission_list", permissionRequired)
        }
        // The fragment is added with no container under the tag permission_alert.
        // commitAllowingStateLoss does not throw after state is saved, but the addition can then
        // be lost if the activity is recreated.
        beginTransaction().add(fragment, "permission_alert").commitAllowingStateLoss()
    }

    /** The screens' form of [showPermissionFragment]. */
    @JvmStatic
    fun requestPermissions(fragmentManager: FragmentManager, permissionRequired: Array<String>, permissionCallback: Any) =
        fragmentManager.showPermissionFragment(permissionRequired, permissionCallback)

    @JvmStatic
    fun <T> requireNonNull(obj: T?, errorMessage: Any?): T {
        if (obj == null) {
            // A null errorMessage gives the message "null", since toString on a null Any? returns
            // that text.
            throw NullPointerException(errorMessage.toString())
        }
        return obj
    }

    @JvmStatic
    fun Closeable?.closeQuietly(apiThrowable: Throwable?) {
        // A null receiver does nothing. With no pending throwable, a failure from close propagates
        // to the caller. With one, the close failure is attached to it as suppressed and
        // swallowed, so the original is the one still thrown.
        if (this == null) return
        if (apiThrowable == null) {
            close()
            return
        }

        try {
            close()
        } catch (cleanupThrowable: Throwable) {
            apiThrowable.addSuppressed(cleanupThrowable)
        }
    }

    @JvmStatic
    fun createMqttException(reasonCode: Int): MqttException {
        // Every other code, including 0, becomes a plain MqttException.
        return when (reasonCode) {
            // failed authentication, not authorized
            4, 5 -> MqttSecurityException(reasonCode)

            else -> MqttException(reasonCode)
        }
    }

    /**
     * Looks the name up only in the Android resource namespace, so an attribute of the same name
     * under another namespace is not found; an attribute that is present but empty still counts.
     */
    @JvmStatic
    fun XmlPullParser.hasAndroidAttribute(name: String): Boolean =
        getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

}
