// Stands in for a play-services client of one Google Play services API, as the R8 build renamed
// it (service.ServiceClient).
package service;

public abstract class ServiceClient extends client.BaseClient {
}
