/*
 * Wraps the next response-body converter so that EmptyEntity targets skip parsing and bodies with
 * a declared zero length become null.
 */
package com.synolor.common.network.retrofit;

import com.synolor.common.network.bean.response.common.EmptyEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory, so this factory must be registered before
        // the Gson factory in order to wrap it.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(NullOnEmptyConverterFactory.this, type, annotations);

        return (Converter<ResponseBody, Object>) value -> {
            if (type == EmptyEntity.class) {//目标类型为 EmptyEntity 时直接返回已定义的空数据类
                value.close();
                return new EmptyEntity();
            }
            // contentLength() is -1 when the length is unknown, so only an explicit zero length
            // returns null.
            if (value.contentLength() == 0) return null;
            return delegate.convert(value);
        };

    }

}
