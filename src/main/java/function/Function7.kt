/*
 * Marks a seven-parameter function type returning R and adds no members to FunctionBase.
 */
package function

import base.FunctionBase

interface Function7<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R> : FunctionBase<R>
