/*
 * Int constants 0 to 3 for collection resource types (HEAD_PIC, ARTICLE, VIDEO, APPLIST);
 * instances carry no state.
 */
package jce.southpole;

import java.io.Serializable;

public final class ENM_COLLECTION_RES_TYPE implements Serializable {
    public static final int _ENM_COLLECTION_RES_TYPE_HEAD_PIC = 0;
    public static final int _ENM_COLLECTION_RES_TYPE_ARTICLE = 1;
    public static final int _ENM_COLLECTION_RES_TYPE_VIDEO = 2;
    public static final int _ENM_COLLECTION_RES_TYPE_APPLIST = 3;

    public ENM_COLLECTION_RES_TYPE() {
    }
}
