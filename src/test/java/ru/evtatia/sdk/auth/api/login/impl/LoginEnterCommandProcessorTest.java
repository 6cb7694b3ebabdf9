package ru.evtatia.sdk.auth.api.login.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import ru.evtatia.sdk.auth.api.Result;
import ru.evtatia.sdk.auth.api.login.LoginEnter;
import ru.evtatia.sdk.auth.api.login.commands.CommandExecutor;
import ru.evtatia.sdk.auth.api.login.commands.EnterIdentifierCommand;
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse;
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse;
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse;
import ru.evtatia.sdk.auth.api.model.FeatureFailure;
import ru.evtatia.sdk.auth.api.model.ProcessError;
import ru.evtatia.sdk.auth.api.model.TechnicalFailure;
import ru.evtatia.sdk.march.Command;

public class LoginEnterCommandProcessorTest {
    private final ProcessError serverError = new ProcessError();
    private final TechnicalFailure transportFailure = new TechnicalFailure("timeout");
    private final List<String> sent = new ArrayList<>();

    /** The identifier call as the server would answer it: a known user, a rejected one, or no answer. */
    private final CommandExecutor<LoginEnter.Action, EnterIdentifierCommand<LoginEnter.Action>> executor =
            new CommandExecutor<LoginEnter.Action, EnterIdentifierCommand<LoginEnter.Action>>() {
                @Override
                public Object execute(EnterIdentifierCommand<LoginEnter.Action> command, Continuation<? super LoginEnter.Action> continuation) {
                    sent.add(command.getIdentifier());
                    Result<LoginEnterIdentifierResponse> result;
                    if (command.getIdentifier().equals("user@example.org")) {
                        result = new Result.Success<>(new LoginEnterIdentifierSuccessResponse("process-1"));
                    } else if (command.getIdentifier().equals("blocked")) {
                        result = new Result.Success<>(new LoginEnterIdentifierErrorResponse(serverError));
                    } else {
                        result = new Result.Fail(transportFailure);
                    }
                    return command.getTransform().invoke(result);
                }
            };

    private LoginEnter.Action run(Command<?, LoginEnter.Action> command) throws InterruptedException {
        LoginEnterCommandProcessor processor = new LoginEnterCommandProcessor(executor);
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
        assertEquals(List.of("user@example.org", "blocked", "offline"), sent);

        try {
            run(new Command<Object, LoginEnter.Action>() { });
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("can't execute command"));
        }
    }
}
