/*
 * Tests the executors that bind and unbind a bank social account through a fake
 * SocialAccountRepository. The fake records each request or provider in calls. It answers binding
 * requests from the answers queue and falls back to a processing error with retry time 0 once the
 * queue is empty. The binding test shows the executor retrying while the server reports processing
 * and giving up after a fixed number of calls.
 */
package ru.evtatia.sdk.auth.passport.commands;

import static org.junit.Assert.*;

import java.util.*;

import kotlin.coroutines.*;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import ru.evtatia.sdk.auth.api.*;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.account.socialAccount.SocialAccountRepository;
import ru.evtatia.sdk.auth.api.account.socialAccount.method.*;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.api.model.*;

public class SberIdCommandExecutorsTest {
    /**
     * The queue is shared by both bind runs in a test, and the first run must use up every queued
     * answer before the second run starts.
     */
    private final Deque<Result<ConnectSocialAccountResponse>> answers = new ArrayDeque<>();
    private final List<Object> calls = new ArrayList<>();
    private final UserAccount account = new UserAccount("uid-7");

    private final SocialAccountRepository repository = new SocialAccountRepository() {
        @Override
        public Object socialAccount(SocialAccountSberRequest request, Continuation<? super Result<? extends ConnectSocialAccountResponse>> continuation) {
            calls.add(request);
            // poll takes the oldest queued answer, so answers are served in the order the test
            // added them.
            return answers.isEmpty() ? processing(0) : answers.poll();
        }

        @Override
        public Object deleteSocialAccount(OauthServiceProvider provider, Continuation<? super Result<UserAccount>> continuation) {
            calls.add(provider);
            return new Result.Success<>(account);
        }
    };

    /**
     * Builds the answer the server gives while a request is still processing. Per the elapsed-time
     * check, the executor waits retryAfter before calling again.
     */
    private static Result<ConnectSocialAccountResponse> processing(int retryAfter) {
        return new Result.Success<>(new ConnectSocialAccountErrorResponse(new ErrorProcessingRequest(retryAfter)));
    }

    private Result<?> bind() throws InterruptedException {
        StartBindingSberIdCommandExecutor<Result<?>> executor =
                new StartBindingSberIdCommandExecutor<>(repository, "app-1", new ClientAppParams("client-1"));
        // The command's transform is the identity, so bind returns the executor's Result unchanged
        // for comparison.
        StartBindingSberIdCommand<Result<?>> command = new StartBindingSberIdCommand<>(result -> result);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> executor.execute(command, c));
    }

    @Test
    public void bindRetriesWhileProcessingThenGivesUp() throws InterruptedException {
        answers.add(processing(60));
        answers.add(processing(60));
        Result<ConnectSocialAccountResponse> bound = new Result.Success<>(new ConnectSocialAccountSuccessResponse(account));
        answers.add(bound);
        long start = System.nanoTime();
        // Two processing answers followed by a success make three calls. The waits of 60 and 60
        // must together take at least 120,000,000 ns (120 ms), so each unit of retryAfter counts
        // as at least a millisecond.
        assertEquals(bound, bind());
        assertTrue(System.nanoTime() - start >= 120_000_000L);
        assertEquals(3, calls.size());
        calls.clear();
        // With the queue empty, every answer is processing(0), so there is no wait. The executor
        // must stop after five calls and return a Fail holding a TechnicalFailure.
        assertTrue(((Result.Fail) bind()).getValue() instanceof TechnicalFailure);
        assertEquals(5, calls.size());
    }

    @Test
    public void unbindDeletesTheSberAccount() throws InterruptedException {
        UnbindSberIdCommandExecutor<String> executor = new UnbindSberIdCommandExecutor<>(repository);
        // The transform reads the account the delete call returned, so the string proves the
        // executor passes the repository's result through.
        UnbindSberIdCommand<String> command = new UnbindSberIdCommand<>(result -> "unbound " + ((UserAccount) result.value()).getUid());
        assertEquals("unbound uid-7", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> executor.execute(command, c)));
        // Unbinding must make exactly one delete call, naming the provider constant for this
        // account type.
        assertEquals(List.of(OauthServiceProvider.SBER), calls);
    }
}
