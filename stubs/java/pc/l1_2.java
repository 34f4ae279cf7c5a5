// Stands in for androidx.datastore's DataStore type as the R8 build renamed it (pc.l1_2); the app
// only declares a field of it.
package pc;

public interface l1_2 {
}
