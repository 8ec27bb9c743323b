package app.settings

/**
 * Empty callback, so dismissing the success alert runs no further action.
 */
val UnitCallbackSuccess: () -> Unit = {
    // Do nothing
}
