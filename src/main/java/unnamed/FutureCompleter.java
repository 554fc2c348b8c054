/*
 * Static helpers that finish a CompletableFuture with a value or an exception; the HttpException
 * and Response variants only narrow the argument types. If the future is already done, each call
 * leaves it unchanged.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class FutureCompleter {
    public static void complete(CompletableFuture _this, Object value) {
        _this.complete(value);
    }

    public static void completeExceptionally(CompletableFuture _this, Throwable ex) {
        _this.completeExceptionally(ex);
    }

    public static void completeWithHttpException(CompletableFuture _this, HttpException ex) {
        _this.completeExceptionally(ex);
    }

    public static void completeWithResponse(CompletableFuture _this, Response value) {
        _this.complete(value);
    }
}
