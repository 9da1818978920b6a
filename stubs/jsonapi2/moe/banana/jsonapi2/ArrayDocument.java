// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.util.ArrayList;

/**
 * A document whose primary data is an array of resources; it is itself the list of them.
 */
public class ArrayDocument<T extends Resource> extends ArrayList<T> implements Document {

    private final Included included = new Included();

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
        return this;
    }
}
