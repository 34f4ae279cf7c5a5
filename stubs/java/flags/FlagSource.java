// Stands in for the play-services flag-reader interface (renamed flags.FlagSource) that
// app/http/CommonModule.java implements as nanoTime().
package flags;

public interface FlagSource {
    Object nanoTime();
}
