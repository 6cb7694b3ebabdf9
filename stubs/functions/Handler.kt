// Stand-in for the pipeline library's step handler: takes the value flowing through a pipeline.
package functions

fun interface Handler {
    fun handle(value: Any?): Any?
}
