// Stand-in for the payment SDK's MVI runtime transition: the builder carries the state a transition leads to.
package mvi;

class Transition<STATE, ACTION> {
    class Builder<STATE, ACTION>(val state: STATE)
}
