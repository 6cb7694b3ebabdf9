// Stand-in for the sign-in SDK's configuration as the screens receive it; themeScheme picks the
// screens' theme.
package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Config(val themeScheme: ThemeScheme? = null) : Parcelable

@Parcelize
data class ThemeScheme(val themeRes: Int) : Parcelable
