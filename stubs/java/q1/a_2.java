// Stands in for androidx.datastore's ReplaceFileCorruptionHandler as the R8 build renamed it
// (q1.a_2); DataStore is not served on Maven Central. The app only passes it on.
package q1;

public class a_2 {
}
