// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relationship: the linkages of the related resources, in order.
 */
public class HasMany<T extends Resource> implements Serializable {

    final List<HasOne<T>> linkages = new ArrayList<>();

    HasMany() {
    }

    /**
     * Links to the given resources, as when a request is written.
     */
    @SuppressWarnings("unchecked")
    public HasMany(List<T> resources) {
        for (T resource : resources)
            linkages.add(new HasOne<>((Class<T>) resource.getClass(), Codec.typeOf(resource.getClass()), resource.getId()));
    }

    /**
     * The related resources that the document holds, in linkage order.
     */
    public List<T> get(Document document) {
        List<T> resources = new ArrayList<>();
        for (HasOne<T> linkage : linkages) {
            T resource = linkage.get(document);
            if (resource != null) resources.add(resource);
        }
        return resources;
    }
}
