// Stand-in for the sign-in SDK's OpenSbol preferences contract: whether the confirmation dialog is
// skipped.
package ru.evtatia.sdk.auth.openSbol.prefs

internal interface OpenSbolPrefs {
    var shouldSkipDialog: Boolean
    fun reset()
}
