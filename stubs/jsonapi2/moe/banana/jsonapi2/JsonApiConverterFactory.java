// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for JSON:API: reads ObjectDocument and ArrayDocument answers, writes a
 * document or a single resource as a request body, and leaves every other type to the next
 * converter.
 */
public final class JsonApiConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/vnd.api+json");

    public static JsonApiConverterFactory create() {
        return new JsonApiConverterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> documentClass = getRawType(type);
        if (!Document.class.isAssignableFrom(documentClass)) return null;
        Class<? extends Resource> resourceClass = (Class<? extends Resource>) getRawType(getParameterUpperBound(0, (ParameterizedType) type));
        return body -> {
            try (ResponseBody responseBody = body) {
                return Codec.read(responseBody.string(), documentClass, resourceClass);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(type);
        if (!ObjectDocument.class.isAssignableFrom(rawType) && !Resource.class.isAssignableFrom(rawType)) return null;
        return value -> RequestBody.create(MEDIA_TYPE, Codec.write(value));
    }
}
