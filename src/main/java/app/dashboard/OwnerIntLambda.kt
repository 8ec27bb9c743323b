/*
 * Forwards each Int it receives to updateValue on the owning DashboardFragment.
 */
package app.dashboard

internal class OwnerIntLambda(private val owner: DashboardFragment) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        owner.updateValue(it)
    }
}
