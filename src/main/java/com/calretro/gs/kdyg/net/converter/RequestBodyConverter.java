/*
 * Serializes any object to JSON text with fastjson and wraps the bytes as an OkHttp request body
 * for Retrofit.
 */
package com.calretro.gs.kdyg.net.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * The header always declares UTF-8, while the bytes are encoded with the charset field, which
     * the factory's create method also sets to UTF-8.
     */
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private Type type;

    private Charset charset;

    public RequestBodyConverter(Type type, Charset charset) {
        this.type = type;
        this.charset = charset;
    }

    @Override
    public final RequestBody convert(T object) throws IOException {
        return RequestBody.create(JSON_MEDIA_TYPE, JSON.toJSONString(object).getBytes(charset));
    }

    private RequestBody toRequestBody(T object) throws IOException {
        return RequestBody.create(JSON_MEDIA_TYPE, JSON.toJSONString(object).getBytes(charset));
    }

}
