/*
 * Declares a one-parameter function type, contravariant in T1 and covariant in R.
 */
package function

import base.FunctionBase

interface Function1<in T1, out R> : FunctionBase<R> {
    operator fun invoke(p1: T1): R
}
