// Stand-in: the MVI runtime's Command under the short package name some SDK files import; the
// same type as ru.evtatia.sdk.march.Command.
package command

typealias Command<RESULT, ACTION> = ru.evtatia.sdk.march.Command<RESULT, ACTION>
