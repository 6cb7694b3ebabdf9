/*
 * Drives the login-enter command processor over a fake executor and checks how each server answer
 * for the identifier step maps to a screen action. The processor's invoke is a suspending
 * function, so each command runs inside runBlocking and gets its continuation from there. A
 * command type the processor has no executor for must fail with IllegalStateException.
 */
package ru.evtatia.sdk.auth.api.login.impl;

import static org.junit.Assert.*;

import kotlin.coroutines.*;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import ru.evtatia.sdk.auth.api.Result;
import ru.evtatia.sdk.auth.api.login.LoginEnter;
import ru.evtatia.sdk.auth.api.login.commands.*;
import ru.evtatia.sdk.auth.api.login.method.*;
import ru.evtatia.sdk.auth.api.model.*;
import ru.evtatia.sdk.march.Command;

public class LoginEnterCommandProcessorTest {
    private final ProcessError serverError = new ProcessError();
    private final TechnicalFailure transportFailure = new TechnicalFailure("timeout");

    /** The server's answers: a known user, a rejected one, or none. */
    private final CommandExecutor<LoginEnter.Action, EnterIdentifierCommand<LoginEnter.Action>> executor = (command, c) ->
            command.getTransform().invoke(switch (command.getIdentifier()) {
                // The identifier picks the answer. This one yields a success response with process
                // id process-1, which transformEnterIdentifier must turn into
                // EnterIdentifierSuccess carrying that id.
                case "user@example.org" -> new Result.Success<>(new LoginEnterIdentifierSuccessResponse("process-1"));
                case "blocked" -> new Result.Success<>(new LoginEnterIdentifierErrorResponse(serverError));
                // Any other identifier, such as offline in the test, yields a transport failure.
                // That failure reaches the action unwrapped, while a server error response is
                // wrapped in FeatureFailure.
                default -> new Result.Fail(transportFailure);
            });

    private LoginEnter.Action run(Command<?, LoginEnter.Action> command) throws InterruptedException {
        LoginEnterCommandProcessor processor = new LoginEnterCommandProcessor(executor);
        // runBlocking on the empty context blocks the test thread until the suspending invoke
        // returns its action.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> processor.invoke(command, continuation));
    }

    private LoginEnter.Action enter(String identifier) throws InterruptedException {
        return run(new EnterIdentifierCommand<>(identifier, LoginEnterBusinessLogicKt::transformEnterIdentifier));
    }

    @Test
    public void identifierStepTurnsEachAnswerIntoAnAction() throws InterruptedException {
        assertEquals(new LoginEnter.Action.EnterIdentifierSuccess("process-1"), enter("user@example.org"));
        assertEquals(new LoginEnter.Action.LoginEnterFailure(new FeatureFailure(serverError)), enter("blocked"));
        assertEquals(new LoginEnter.Action.LoginEnterFailure(transportFailure), enter("offline"));

        try {
            // An anonymous Command matches no known command type, so the processor must refuse it.
            // The test checks only the start of the message.
            run(new Command<Object, LoginEnter.Action>() { });
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("can't execute command"));
        }
    }
}
