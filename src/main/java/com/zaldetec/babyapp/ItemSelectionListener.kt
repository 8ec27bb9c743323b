/*
 * Callback contract that delivers a list of selected item ids or reports a dismissal.
 */
package com.zaldetec.babyapp

interface ItemSelectionListener{
    fun onItemsSelected(itemId: ArrayList<String>)
    fun onDismiss()
}
