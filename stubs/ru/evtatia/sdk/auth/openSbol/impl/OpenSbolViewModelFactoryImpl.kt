// Stand-in for the sign-in SDK's OpenSbol view model factory: the store that runs OpenSbol's
// business logic and command processor, starting from the empty state.
package ru.evtatia.sdk.auth.openSbol.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.OpenSbolStore
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Action
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Effect
import ru.evtatia.sdk.auth.openSbol.OpenSbol.State

internal class OpenSbolViewModelFactoryImpl : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OpenSbolStore<State, Action, Effect>(State.Empty, OpenSbolBusinessLogic(), OpenSbolCommandProcessor()::invoke) as T
}
