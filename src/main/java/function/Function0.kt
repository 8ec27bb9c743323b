/*
 * Declares a zero-parameter function type whose invoke operator returns R.
 */
package function

import base.FunctionBase

interface Function0<out R> : FunctionBase<R> {
    operator fun invoke(): R
}
