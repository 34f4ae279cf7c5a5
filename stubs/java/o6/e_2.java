// Stands in for play-services-tasks' OnSuccessListener as the R8 build renamed it (o6.e_2,
// onSuccess as b).
package o6;

public interface e_2 {
    void b(Object result);
}
