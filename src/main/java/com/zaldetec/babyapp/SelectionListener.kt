package com.zaldetec.babyapp

interface SelectionListener {
    /**
     * Callback contract for confirming, cancelling and reporting a list of selected strings.
     */
    fun onConfirm()
    fun onCancel()
    fun onSelected(selected: ArrayList<String>)
}
