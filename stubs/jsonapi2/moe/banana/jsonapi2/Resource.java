// Stand-in for the JSON:API library the app was written against, which no registry reachable here serves.
package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * A JSON:API resource: its id, and the document it was read from, which its relationships resolve
 * against.
 */
public abstract class Resource implements Serializable {

    private String id;
    private Document document;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Document getDocument() {
        return document;
    }

    void setDocument(Document document) {
        this.document = document;
    }
}
