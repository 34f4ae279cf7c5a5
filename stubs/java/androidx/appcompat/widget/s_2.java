// Stands in for androidx.core.provider.FontRequest under a renamed name: a downloadable font query
// (for example "name=Abc&weight=700&besteffort=true"). The provider authority, package and
// certificates are added by the code that sends the request.
package androidx.appcompat.widget;

public final class s_2 {
    public final String query;

    public s_2(String query) {
        this.query = query;
    }
}
