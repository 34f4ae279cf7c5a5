// Stands in for Glide 4.12's FactoryPools.Poolable as the R8 build renamed it (pooling.Poolable):
// an object handed out by a factory pool, with the verifier that records whether it has been
// given back (Glide's StateVerifier, whose setter is package-private there).
package pooling;

public interface Poolable {
    Verifier getVerifier();

    /** StateVerifier: released is set when the object goes back to its pool. */
    final class Verifier {
        public volatile boolean released;
    }
}
