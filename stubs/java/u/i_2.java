// Stands in for androidx.compose.runtime.snapshots.SnapshotMutableState (Compose runtime) under its
// renamed name.
package u;

public interface i_2<T> {
}
