// Stands in for Glide 4.12's RequestOptions as the R8 build renamed it (q4.f_2): new, empty
// request options; the renamed option methods are those of q4.a_2.
package q4;

public class f_2 extends a_2 {

    public f_2() {
    }
}
