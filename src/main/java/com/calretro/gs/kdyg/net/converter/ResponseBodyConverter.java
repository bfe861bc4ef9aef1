/*
 * Turns an OkHttp response body into an object of the requested type by reading it whole as text
 * and parsing it with fastjson.
 */
package com.calretro.gs.kdyg.net.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;

    private Charset charset;

    public ResponseBodyConverter() {

    }

    public ResponseBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }

    @Override
    public final T convert(ResponseBody responseBody) throws IOException {
        return parseBody(responseBody);
    }

    private T parseBody(ResponseBody responseBody) throws IOException {
        try {
            // string() buffers the entire body in memory. Parse errors from fastjson escape as
            // unchecked exceptions rather than IOException. The finally block closes the body on
            // both the success and the failure path.
            return JSON.parseObject(responseBody.string(), type);
        } finally {
            responseBody.close();
        }
    }

}
