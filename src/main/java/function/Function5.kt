/*
 * Marks a five-parameter function type returning R and adds no members to FunctionBase.
 */
package function

import base.FunctionBase

interface Function5<in T1, in T2, in T3, in T4, in T5, out R> : FunctionBase<R>
