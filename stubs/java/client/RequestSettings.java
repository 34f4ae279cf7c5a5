// Stands in for play-services-base's ClientSettings as the R8 build renamed it
// (client.RequestSettings): the account, scopes, package and class names, and options a client is
// built with.
package client;

import android.accounts.Account;

public final class RequestSettings {
    public final Account account;
    public final scopes.ScopeSet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final options.Options options;

    public RequestSettings(Account account, scopes.ScopeSet scopes, String realClientPackageName, String realClientClassName, options.Options options) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.options = options;
    }
}
