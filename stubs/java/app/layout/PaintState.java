// Stands in for androidx.compose.ui.Modifier.Node (Compose UI) under the renamed name the inlined
// layout code uses: one node of a modifier chain.
package app.layout;

public class PaintState {
}
