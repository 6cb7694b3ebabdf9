// Stand-in for the sign-in SDK's MVI store (its "march" runtime) as the OpenSbol screen uses it: a
// view model that runs the business logic for each action, keeps the state, hands effects to the
// bound screen and runs commands off the main thread, dispatching the action each one ends in.
package di

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.march.Command

class OpenSbolStore<STATE, ACTION, EFFECT>(
    initialState: STATE,
    private val logic: (STATE, ACTION) -> Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    private val commandProcessor: suspend (Command<*, ACTION>) -> ACTION
) : ViewModel() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val states = MutableLiveData(initialState)
    private val pendingEffects = ArrayDeque<EFFECT>()
    private var effectListener: ((EFFECT) -> Unit)? = null
    private var failListener: ((Throwable) -> Unit)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e ->
        mainHandler.post { failListener?.invoke(e) }
    })

    var state: STATE = initialState
        private set

    /** Must be called on the main thread. */
    fun dispatch(action: ACTION) {
        val (next, command, effect) = logic(state, action)
        state = next
        states.value = next
        if (effect != null) {
            effectListener?.invoke(effect) ?: pendingEffects.addLast(effect)
        }
        if (command != null) {
            scope.launch {
                val result = commandProcessor(command)
                mainHandler.post { dispatch(result) }
            }
        }
    }

    fun bind(owner: LifecycleOwner, bindState: (STATE) -> Unit, bindEffect: (EFFECT) -> Unit, onFail: (Throwable) -> Unit) {
        states.observe(owner) { bindState(it) }
        effectListener = bindEffect
        failListener = onFail
        while (pendingEffects.isNotEmpty()) {
            bindEffect(pendingEffects.removeFirst())
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && effectListener === bindEffect) {
                effectListener = null
                failListener = null
            }
        })
    }

    override fun onCleared() {
        scope.cancel()
    }
}

/** Binds the screen: states while it is started, effects and command failures while it lives. */
fun <STATE, ACTION, EFFECT> OpenSbolStore<STATE, ACTION, EFFECT>.bindViewModel(
    owner: LifecycleOwner,
    bindState: (STATE) -> Unit,
    bindEffect: (EFFECT) -> Unit,
    onFail: (Throwable) -> Unit
) = bind(owner, bindState, bindEffect, onFail)
