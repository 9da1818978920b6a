// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes JSON:API documents on Moshi: a resource's fields are its attributes, by their
 * {@code @Json} names, except HasOne and HasMany fields, which are its relationships.
 */
final class Codec {

    private static final Moshi MOSHI = new Moshi.Builder().build();
    private static final JsonAdapter<Object> JSON = MOSHI.adapter(Object.class);

    private Codec() {
    }

    static String typeOf(Class<?> resourceClass) {
        return resourceClass.getAnnotation(JsonApi.class).type();
    }

    @SuppressWarnings("unchecked")
    static <T extends Resource> Document read(String body, Class<?> documentClass, Class<T> resourceClass) throws IOException {
        Map<String, Object> root = (Map<String, Object>) JSON.fromJson(body);
        Object data = root.get("data");
        Document document;
        if (ArrayDocument.class.isAssignableFrom(documentClass)) {
            ArrayDocument<T> array = new ArrayDocument<>();
            // Each element is read as the requested resource class whatever its "type" member
            // says, unlike moshi-jsonapi, which picks each resource's class by that type among the
            // classes registered with it.
            for (Object json : (List<Object>) data) array.add(read(map(json), resourceClass, array));
            document = array;
        } else {
            ObjectDocument<T> object = new ObjectDocument<>();
            if (data != null) object.set(read(map(data), resourceClass, object));
            document = object;
        }
        if (root.get("included") != null)
            for (Object json : (List<Object>) root.get("included")) document.included().unread.add(map(json));
        if (root.containsKey("meta")) document.included().meta = new RawJson(root.get("meta"));
        return document;
    }

    static <T extends Resource> T read(Map<String, Object> json, Class<T> resourceClass, Document document) {
        try {
            T resource = resourceClass.getDeclaredConstructor().newInstance();
            resource.setId((String) json.get("id"));
            resource.setDocument(document);
            Map<String, Object> attributes = map(json.get("attributes"));
            Map<String, Object> relationships = map(json.get("relationships"));
            for (Field field : fields(resourceClass)) {
                String name = nameOf(field);
                if (field.getType() == HasOne.class || field.getType() == HasMany.class) {
                    Object linkage = map(relationships.get(name)).get("data");
                    if (linkage != null) field.set(resource, relationship(field, linkage));
                } else if (attributes.containsKey(name)) {
                    field.set(resource, MOSHI.adapter(field.getGenericType()).fromJsonValue(attributes.get(name)));
                }
            }
            return resource;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot read " + resourceClass.getName(), e);
        }
    }

    /**
     * A resource is written as {"data": ...}; an ObjectDocument also with its included resources.
     */
    static String write(Object value) {
        Map<String, Object> root = new LinkedHashMap<>();
        if (value instanceof Resource) {
            root.put("data", write((Resource) value));
        } else {
            ObjectDocument<?> document = (ObjectDocument<?>) value;
            root.put("data", write(document.get()));
            List<Object> included = new ArrayList<>();
            for (Resource resource : document.included().resources) included.add(write(resource));
            if (!included.isEmpty()) root.put("included", included);
        }
        return JSON.toJson(root);
    }

    private static Map<String, Object> write(Resource resource) {
        Map<String, Object> json = new LinkedHashMap<>();
        Map<String, Object> attributes = new LinkedHashMap<>();
        Map<String, Object> relationships = new LinkedHashMap<>();
        json.put("type", typeOf(resource.getClass()));
        json.put("id", resource.getId());
        try {
            for (Field field : fields(resource.getClass())) {
                Object value = field.get(resource);
                if (value instanceof HasOne) {
                    relationships.put(nameOf(field), Collections.singletonMap("data", linkage((HasOne<?>) value)));
                } else if (value instanceof HasMany) {
                    List<Object> data = new ArrayList<>();
                    for (HasOne<?> one : ((HasMany<?>) value).linkages) data.add(linkage(one));
                    relationships.put(nameOf(field), Collections.singletonMap("data", data));
                } else if (value != null) {
                    attributes.put(nameOf(field), MOSHI.adapter(field.getGenericType()).toJsonValue(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("cannot write " + resource.getClass().getName(), e);
        }
        if (!attributes.isEmpty()) json.put("attributes", attributes);
        if (!relationships.isEmpty()) json.put("relationships", relationships);
        return json;
    }

    private static Map<String, Object> linkage(HasOne<?> one) {
        Map<String, Object> linkage = new LinkedHashMap<>();
        linkage.put("type", one.type);
        linkage.put("id", one.id);
        return linkage;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object relationship(Field field, Object linkage) {
        Class target = Types.getRawType(((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0]);
        if (field.getType() == HasOne.class) return linkTo(target, linkage);
        HasMany many = new HasMany();
        for (Object one : (List<Object>) linkage) many.linkages.add(linkTo(target, one));
        return many;
    }

    private static <T extends Resource> HasOne<T> linkTo(Class<T> target, Object linkage) {
        return new HasOne<>(target, (String) map(linkage).get("type"), (String) map(linkage).get("id"));
    }

    private static List<Field> fields(Class<?> resourceClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = resourceClass; c != Resource.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String nameOf(Field field) {
        Json json = field.getAnnotation(Json.class);
        return json != null ? json.name() : field.getName();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object json) {
        return json == null ? Collections.emptyMap() : (Map<String, Object>) json;
    }
}
