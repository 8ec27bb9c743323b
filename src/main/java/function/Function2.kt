/*
 * Declares a two-parameter function type, called through invoke, that returns R.
 */
package function

import base.FunctionBase

interface Function2<in T1, in T2, out R> : FunctionBase<R> {
    operator fun invoke(p1: T1, p2: T2): R
}
