/*
 * Declares a four-parameter function type, called through invoke, that returns R.
 */
package function

import base.FunctionBase

interface Function4<in T1, in T2, in T3, in T4, out R> : FunctionBase<R> {
    operator fun invoke(p1: T1, p2: T2, p3: T3, p4: T4): R
}
