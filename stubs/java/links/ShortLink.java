// Stands in for firebase-dynamic-links' ShortDynamicLink (renamed links.ShortLink): the result of
// a short-link request.
package links;

public interface ShortLink {
}
