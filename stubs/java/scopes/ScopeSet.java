// Stands in for the set of OAuth scopes a play-services client asks for (renamed scopes.ScopeSet).
package scopes;

import java.util.HashSet;

public final class ScopeSet extends HashSet<Object> {
}
