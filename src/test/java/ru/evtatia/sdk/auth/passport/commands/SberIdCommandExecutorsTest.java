package ru.evtatia.sdk.auth.passport.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

import ru.evtatia.sdk.auth.api.ClientAppParams;
import ru.evtatia.sdk.auth.api.Result;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.account.socialAccount.SocialAccountRepository;
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountErrorResponse;
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountResponse;
import ru.evtatia.sdk.auth.api.account.socialAccount.method.ConnectSocialAccountSuccessResponse;
import ru.evtatia.sdk.auth.api.account.socialAccount.method.SocialAccountSberRequest;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest;
import ru.evtatia.sdk.auth.api.model.TechnicalFailure;

public class SberIdCommandExecutorsTest {
    private final Deque<Result<ConnectSocialAccountResponse>> answers = new ArrayDeque<>();
    private final List<Object> calls = new ArrayList<>();
    private final UserAccount account = new UserAccount("uid-7");

    private final SocialAccountRepository repository = new SocialAccountRepository() {
        @Override
        public Object socialAccount(SocialAccountSberRequest request, Continuation<? super Result<? extends ConnectSocialAccountResponse>> continuation) {
            calls.add(request);
            return answers.isEmpty() ? processing(0) : answers.poll();
        }

        @Override
        public Object deleteSocialAccount(OauthServiceProvider provider, Continuation<? super Result<UserAccount>> continuation) {
            calls.add(provider);
            return new Result.Success<>(account);
        }
    };

    private static Result<ConnectSocialAccountResponse> processing(int retryAfter) {
        return new Result.Success<>(new ConnectSocialAccountErrorResponse(new ErrorProcessingRequest(retryAfter)));
    }

    private Result<?> bind() throws InterruptedException {
        StartBindingSberIdCommandExecutor<Result<?>> executor =
                new StartBindingSberIdCommandExecutor<>(repository, "app-1", new ClientAppParams("client-1"));
        StartBindingSberIdCommand<Result<?>> command = new StartBindingSberIdCommand<>(result -> result);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> executor.execute(command, c));
    }

    @Test
    public void bindRetriesWhileProcessingThenGivesUp() throws InterruptedException {
        answers.add(processing(60));
        answers.add(processing(60));
        answers.add(new Result.Success<>(new ConnectSocialAccountSuccessResponse(account)));
        long start = System.nanoTime();
        Result<?> result = bind();
        assertTrue(System.nanoTime() - start >= 120_000_000L);
        assertEquals(new Result.Success<>(new ConnectSocialAccountSuccessResponse(account)), result);
        assertEquals(3, calls.size());
        assertEquals(new SocialAccountSberRequest("app-1", "client-1"), calls.get(0));

        calls.clear();
        Result<?> gaveUp = bind();
        assertEquals(5, calls.size());
        assertTrue(((Result.Fail) gaveUp).getValue() instanceof TechnicalFailure);
    }

    @Test
    public void unbindDeletesTheSberAccount() throws InterruptedException {
        UnbindSberIdCommandExecutor<String> executor = new UnbindSberIdCommandExecutor<>(repository);
        UnbindSberIdCommand<String> command = new UnbindSberIdCommand<>(result -> "unbound " + ((UserAccount) result.value()).getUid());
        String action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> executor.execute(command, c));
        assertEquals("unbound uid-7", action);
        assertEquals(List.of(OauthServiceProvider.SBER), calls);
    }
}
