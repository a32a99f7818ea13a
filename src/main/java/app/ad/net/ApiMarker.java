/*
 * Empty marker type accepted by fetchAdList, which casts it to AdDataHandler to deliver results.
 */
package app.ad.net;

public interface ApiMarker {
}
