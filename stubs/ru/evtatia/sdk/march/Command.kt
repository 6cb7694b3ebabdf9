// Stand-in for the sign-in SDK's MVI runtime ("march"): a command that a business logic asks the
// command processor to run; the result is turned into the next ACTION.
package ru.evtatia.sdk.march

interface Command<out RESULT, out ACTION>
