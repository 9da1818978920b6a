// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.util.Collections;

/**
 * A document whose primary data is one resource.
 */
public class ObjectDocument<T extends Resource> implements Document {

    private final Included included = new Included();
    private T data;

    public T get() {
        return data;
    }

    public void set(T data) {
        this.data = data;
    }

    /**
     * Adds a resource to be written under "included".
     */
    public void addInclude(Resource resource) {
        included.resources.add(resource);
    }

    @Override
    public RawJson getMeta() {
        return included.meta;
    }

    @Override
    public Included included() {
        return included;
    }

    @Override
    public Iterable<? extends Resource> primary() {
        return data == null ? Collections.emptyList() : Collections.singletonList(data);
    }
}
