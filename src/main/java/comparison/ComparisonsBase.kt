/*
 * Declares an empty open class with no members or behavior.
 */
package comparison

internal open class Comparison() {

}
