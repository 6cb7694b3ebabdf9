// Stand-in for the pipeline library: steps run in order on a value; a function step replaces the
// value with its result, an action step only looks at it.
package pipeline

import functions.Handler

sealed class Step {
    sealed class Invoke : Step() {
        class FunctionStep(val handler: Handler) : Invoke()
    }

    class ActionStep(val handler: Handler) : Step()
}

class Pipeline(val steps: List<Step>) {
    fun run(input: Any?): Any? {
        var value = input
        for (step in steps) {
            when (step) {
                is Step.Invoke.FunctionStep -> value = step.handler.handle(value)
                is Step.ActionStep -> step.handler.handle(value)
            }
        }
        return value
    }

    class Builder {
        val steps: MutableList<Step> = ArrayList()

        fun build(): Pipeline = Pipeline(steps.toList())
    }
}
