/*
 * Keeps one boolean flag in a private SharedPreferences file named after the class. The flag is
 * read and written through shouldSkipDialog and removed by reset. Instances come only from
 * getOpenSbolPrefs, because the constructor is private.
 */
package ru.evtatia.sdk.auth.openSbol.prefs

import android.content.Context
import android.content.SharedPreferences

import kotlin.jvm.JvmStatic

private const val KEY_SHOULD_SKIP_SBER_DIALOG = "shouldSkipSberDialog"

/**
 * [OpenSbolPrefs] info about if Sber dialog should skipped
 */
internal class OpenSbolPrefsImpl private constructor(private val sharedPreferences: SharedPreferences) : OpenSbolPrefs {

    /**
     * An absent key reads as false, so after reset the dialog is no longer skipped.
     */
    override var shouldSkipDialog: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOULD_SKIP_SBER_DIALOG, false)
        set(dontAskSber) {
            val editor = sharedPreferences.edit().also { editor ->
                editor.putBoolean(KEY_SHOULD_SKIP_SBER_DIALOG, dontAskSber)
            }
            // apply updates memory at once and writes to disk asynchronously, so the setter does
            // not block.
            editor.apply()
        }

    override fun reset() {
        val editor = sharedPreferences.edit()
        editor.remove(KEY_SHOULD_SKIP_SBER_DIALOG)
        editor.apply()
    }

    companion object {
        /**
         * The fully qualified class name also serves as the preferences file name.
         */
        private val TAG = OpenSbolPrefsImpl::class.java.name

        @JvmStatic
        fun getOpenSbolPrefs(context: Context): OpenSbolPrefs = OpenSbolPrefsImpl(
            context.applicationContext.getSharedPreferences(
                TAG,
                Context.MODE_PRIVATE
            )
        )
    }
}
