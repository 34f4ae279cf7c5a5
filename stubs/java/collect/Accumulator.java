// Stands in for the component that app/http/CommonModule.java's component factory creates
// (renamed collect.Accumulator); it needs nothing from the container.
package collect;

public final class Accumulator {
}
