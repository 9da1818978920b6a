// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * A JSON:API document: primary data (one resource or an array of them), included resources and
 * meta.
 */
public interface Document extends Serializable {

    /**
     * The document's meta member, or null when it had none.
     */
    RawJson getMeta();

    Included included();

    Iterable<? extends Resource> primary();
}
