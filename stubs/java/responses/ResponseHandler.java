// Stands in for play-services-base's RemoteCall (com.google.android.gms.common.api.internal
// .RemoteCall) under the name the app's build gave it: the call a GoogleApi client makes on its
// connected service, completing the given task source.
package responses;

public interface ResponseHandler {

    void onResponse(client.Client response, Object data);
}
