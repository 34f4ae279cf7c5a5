// Stands in for a closeable resource as the inlined library code in app/http/CommonModule closes it
// (closeResource): close() without a checked exception.
package network;

public interface CloseableResource {

    void close();
}
