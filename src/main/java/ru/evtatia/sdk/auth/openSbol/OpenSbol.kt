/*
 * Defines the contract of a flow that waits for an incoming deeplink and finishes with its Uri. It
 * lays out the states, the actions that drive them and the one-off effects. A BusinessLogic maps
 * the current state and an action to a new state, an optional command whose processor returns the
 * next action, and an optional effect.
 */
package ru.evtatia.sdk.auth.openSbol

import android.net.Uri

import ru.evtatia.sdk.march.Command

object OpenSbol {

    sealed class State {

        /**
         * These objects override toString to give their simple class name. The data classes keep
         * their generated toString, which includes the Uri.
         */
        object Empty : State() { override fun toString(): String = Empty::class.java.simpleName }
        object OpenSbolDialog : State() { override fun toString(): String = OpenSbolDialog::class.java.simpleName }
        object Waiting : State() { override fun toString(): String = Waiting::class.java.simpleName }
    }

    sealed class Action {
        object Open: Action() { override fun toString(): String = Open::class.java.simpleName }
        object Cancel: Action() { override fun toString(): String = Cancel::class.java.simpleName }
        object WaitForDeeplink: Action() { override fun toString(): String = WaitForDeeplink::class.java.simpleName }
        object ShowDialog: Action() { override fun toString(): String = ShowDialog::class.java.simpleName }
        data class DeeplinkReceived(val data: Uri): Action()
    }

    sealed class Effect {
        object Open: Effect() { override fun toString(): String = Open::class.java.simpleName }
        object Finish: Effect() { override fun toString(): String = Finish::class.java.simpleName }
        data class FinishWithData(val data: Uri): Effect()
    }

    interface CommandProcessor {
        suspend fun invoke(command: Command<*, Action>): Action
    }

    fun interface AnalyticsLogger {
        fun invoke(state: State, action: Action)
    }

    /**
     * A null command or effect in the Triple means nothing is run or emitted for that step.
     */
    interface BusinessLogic : (State, Action) -> Triple<State, Command<*, Action>?, Effect?>
}
