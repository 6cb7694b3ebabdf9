/*
 * Maps each OpenSbol state and action pair to the next state and an optional effect, returned as
 * the Triple that the OpenSbol.BusinessLogic contract requires; each state's when lists all five
 * actions.
 */
package ru.evtatia.sdk.auth.openSbol.impl

import com.google.android.play.core.review.c_2
import ru.evtatia.sdk.march.Command

import ru.evtatia.sdk.auth.openSbol.OpenSbol
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Action
import ru.evtatia.sdk.auth.openSbol.OpenSbol.Effect
import ru.evtatia.sdk.auth.openSbol.OpenSbol.State

internal class OpenSbolBusinessLogic :
    OpenSbol.BusinessLogic {

    /**
     * Open always leads back to Empty with Effect.Open. ShowDialog and WaitForDeeplink change the
     * state only from Empty. Cancel adds Finish, except in Empty, where the state is kept. A
     * received deeplink ends with FinishWithData in Empty and Waiting, but is dropped while the
     * dialog is shown.
     */
    override fun invoke(state: State, action: Action): Triple<State, Command<*, Action>?, Effect?> = when (state) {
        is State.Empty -> when (action) {
            is Action.ShowDialog -> c_2.f(State.OpenSbolDialog)
            is Action.Open -> c_2.i(state, Effect.Open)
            is Action.WaitForDeeplink -> c_2.f(State.Waiting)
            is Action.DeeplinkReceived -> c_2.i(state, Effect.FinishWithData(action.data))
            is Action.Cancel -> c_2.f(state)
        }
        is State.OpenSbolDialog -> when (action) {
            is Action.Open -> c_2.i(State.Empty, Effect.Open)
            is Action.Cancel -> c_2.i(state, Effect.Finish)
            is Action.DeeplinkReceived -> c_2.f(state)
            is Action.WaitForDeeplink -> c_2.f(state)
            is Action.ShowDialog -> c_2.f(state)
        }
        is State.Waiting -> when (action) {
            is Action.Open -> c_2.i(State.Empty, Effect.Open)
            is Action.Cancel -> c_2.i(state, Effect.Finish)
            is Action.DeeplinkReceived -> c_2.i(state, Effect.FinishWithData(action.data))
            is Action.ShowDialog -> c_2.f(state)
            is Action.WaitForDeeplink -> c_2.f(state)
        }
    }
}
