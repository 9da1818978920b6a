// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A document's included resources: those added for writing, and those read, each decoded the first
 * time a relationship reaches it.
 */
public final class Included implements Serializable {

    final List<Resource> resources = new ArrayList<>();
    final List<Map<String, Object>> unread = new ArrayList<>();
    RawJson meta;

    <T extends Resource> T find(Document document, Class<T> resourceClass, String type, String id) {
        for (Resource resource : document.primary())
            if (matches(resource, type, id)) return resourceClass.cast(resource);
        for (Resource resource : resources)
            if (matches(resource, type, id)) return resourceClass.cast(resource);
        for (Map<String, Object> json : unread) {
            if (type.equals(json.get("type")) && id.equals(json.get("id"))) {
                unread.remove(json);
                T resource = Codec.read(json, resourceClass, document);
                resources.add(resource);
                return resource;
            }
        }
        return null;
    }

    private static boolean matches(Resource resource, String type, String id) {
        return id.equals(resource.getId()) && type.equals(Codec.typeOf(resource.getClass()));
    }
}
