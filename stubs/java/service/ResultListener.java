// Stands in for the listener of one Google Play services API call, as the R8 build renamed it
// (service.ResultListener).
package service;

public interface ResultListener {
}
