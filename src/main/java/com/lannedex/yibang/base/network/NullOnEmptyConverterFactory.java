/*
 * Retrofit converter factory that returns null for a body of known zero length and passes every
 * other body to the next converter registered after it.
 */
package com.lannedex.yibang.base.network;

import com.lannedex.yibang.tools.ToolLog;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                ToolLog.logDebug(body.toString());
                // an empty body yields null instead of being parsed
                if (body.contentLength() == 0) return null;
                return delegate.convert(body);
            }
        };
    }
}
