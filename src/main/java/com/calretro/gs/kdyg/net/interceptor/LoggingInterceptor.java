/*
 * Sits in an OkHttp interceptor chain and writes each call to Logger at the level last given to
 * setLevel; at NONE it only forwards the request. The request line and headers are logged before
 * proceed, and the status, timing and optional body after it. A call that throws in proceed
 * therefore logs its request but no response.
 */
package com.calretro.gs.kdyg.net.interceptor;

import com.calretro.gs.kdyg.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

/**
 * Logs each call through Logger. BASIC: request and response lines; HEADERS: plus headers; BODY:
 * plus the response body (the request body is the encrypted octet stream, so only its size).
 */
public final class LoggingInterceptor implements Interceptor {

    public enum LogLevel {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile LogLevel level = LogLevel.NONE;

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The volatile field is read once, so one call logs at a single level even if setLevel
        // runs meanwhile.
        LogLevel level = this.level;
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }
        // contentLength gives -1 when the length is unknown, and that value is logged as it is.
        long bodySize = request.body() == null ? 0 : request.body().contentLength();
        Logger.log("--> " + request.method() + " " + request.url() + " (" + bodySize + "-byte body)");
        if (level != LogLevel.BASIC) {
            Logger.log(request.headers().toString());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, e.g. 2,500,000 ns logs
        // as 2ms.
        Logger.log("<-- " + response.code() + " " + response.message() + " " + request.url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level != LogLevel.BASIC) {
            Logger.log(response.headers().toString());
        }
        if (level == LogLevel.BODY && response.body() != null) {
            // Buffers the whole body and logs a copy, so the caller still reads it in full.
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            Logger.log(source.buffer().clone().readUtf8());
        }
        return response;
    }
}
