/*
 * Wraps a Java Class object. Two instances are equal exactly when they wrap the same class, and
 * hashCode follows the wrapped class so that it agrees with equals.
 */
package kotlin.jvm.internal

public class p_2(jClass: Class<*>, moduleName: String) : d_2 {
    private val jClass: Class<*> = jClass

    public override fun a(): Class<*> {
        return jClass
    }

    public override fun equals(other: Any?): Boolean {
        return other is p_2 && jClass == other.jClass
    }

    public override fun hashCode(): Int {
        return jClass.hashCode()
    }

    public override fun toString(): String {
        return this.jClass.toString() + " (Kotlin reflection is not available)"
    }
}
