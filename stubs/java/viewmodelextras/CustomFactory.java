// Stands in for a custom ViewModelProvider.Factory (lifecycle-viewmodel) under a renamed name.
package viewmodelextras;

public interface CustomFactory extends androidx.lifecycle.s0_2 {
}
