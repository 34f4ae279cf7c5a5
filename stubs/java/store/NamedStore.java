// Stands in for the name holder of androidx.datastore's preferencesDataStore delegate under a
// renamed name: the data store's name.
package store;

public class NamedStore {
    public final String name;

    public NamedStore(String name) {
        this.name = name;
    }
}
