/*
 * Adds an arity count to the O1.b_2 interface it extends.
 */
package kotlin.jvm.internal

public interface h_2<out R : Any?> : O1.b_2<R> {
    public val arity: Int
}
