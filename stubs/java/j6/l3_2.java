// Stands in for the play-services-measurement flag-reader interface that the R8 build renamed
// (j6.l3_2): a() reads one flag's value.
package j6;

public interface l3_2 {
    Object a();
}
