package app.settings

/**
 * Empty callback, so the negative logout choice just closes the alert.
 */
val UnitCallbackDefault: () -> Unit = {
    // Do nothing
}
