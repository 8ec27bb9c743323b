package app.settings

/**
 * Empty callback, so dismissing the failure alert runs no further action.
 */
val UnitCallbackFailure: () -> Unit = {
    // Do nothing
}
