/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package app.ui.detail2;

public interface CatalogCallbacks {
}
