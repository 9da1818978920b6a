// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;

import java.io.Serializable;

/**
 * A JSON value kept as read, decoded on demand with the caller's adapter.
 */
public class RawJson implements Serializable {

    private final Object value;

    RawJson(Object value) {
        this.value = value;
    }

    public <T> T get(JsonAdapter<T> adapter) {
        return adapter.fromJsonValue(value);
    }
}
