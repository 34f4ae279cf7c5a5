// Stands in for play-services-base's Api.Client as the R8 build renamed it (client.Client).
package client;

public interface Client {
}
