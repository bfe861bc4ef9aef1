/*
 * Plugs fastjson into Retrofit. create builds a factory bound to UTF-8. For each service method
 * Retrofit asks the factory for a request converter and a response converter, and it hands out a
 * fresh RequestBodyConverter or ResponseBodyConverter carrying that charset.
 */
package com.calretro.gs.kdyg.net.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class FastJsonConverterFactory extends Converter.Factory {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Charset charset;

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory(UTF_8);
    }

    private static FastJsonConverterFactory createWithCharset(Charset charset) {
        return new FastJsonConverterFactory(charset);
    }

    private FastJsonConverterFactory(Charset charset) {
        this.charset = charset;
    }

    /**
     * Neither converter method looks at the type or the annotations, so once registered this
     * factory claims every body and reply type. Retrofit takes the first factory that returns
     * non-null, so it never reaches factories added after this one.
     */
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                Annotation[] parameterAnnotations,
                                                                Annotation[] methodAnnotations,
                                                                Retrofit retrofit) {
        return new RequestBodyConverter<>(type, charset);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                  Annotation[] annotations,
                                                                  Retrofit retrofit) {
        return new ResponseBodyConverter<>(type, charset);
    }
}
