// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * A to-one relationship: the linkage (type and id) of the related resource.
 */
public class HasOne<T extends Resource> implements Serializable {

    final String type;
    final String id;
    private final Class<T> resourceClass;

    HasOne(Class<T> resourceClass, String type, String id) {
        this.resourceClass = resourceClass;
        this.type = type;
        this.id = id;
    }

    /**
     * The related resource, found among the document's primary data and included resources; null
     * when the document does not hold it.
     */
    public T get(Document document) {
        return document.included().find(document, resourceClass, type, id);
    }
}
