// Stand-in for the logging library's stack-trace trimmer contract.
package trace

interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
