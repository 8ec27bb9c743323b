package com.zaldetec.babyapp

/** The permission screens' callback is the selection listener: onCancel = all granted, onConfirm = denied for good, onSelected = these were denied. */
typealias PermissionResultListener = SelectionListener
