package cn.garnetor.goal.app.rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义 Converter: an empty response body becomes null instead of a JSON parse error; any other
 * body goes to the next converter (Gson).
 */
public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> body.source().exhausted() ? null : next.convert(body);
    }
}
