// Stand-in for the payment SDK's MVI runtime store: handler shows a state and gives the action it leads to; e takes actions in.
package mvi;

class Store<STATE, ACTION, EFFECT>(val handler: suspend (STATE) -> ACTION) {
    val actions = mutableListOf<ACTION>()

    fun e(action: ACTION) {
        actions.add(action)
    }
}
