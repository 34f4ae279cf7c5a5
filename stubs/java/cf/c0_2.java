// Stands in for the statics of OkHttp's MediaType (renamed cf.c0_2): d is the type/subtype pattern.
// The code only reads it (a leftover of the inlined MediaType.get); the media types themselves are
// real okhttp3.MediaType values (ra.x0_2.j, net.MediaTypes.parse).
package cf;

import java.util.regex.Pattern;

public final class c0_2 {

    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";

    public static final Pattern d = Pattern.compile(TOKEN + "/" + TOKEN);

    private c0_2() {
    }
}
