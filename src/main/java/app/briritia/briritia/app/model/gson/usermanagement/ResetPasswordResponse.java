package app.briritia.briritia.app.model.gson.usermanagement;

/**
 * The answer to a password reset request: the message to show.
 */
public final class ResetPasswordResponse {

    private String message;

    public ResetPasswordResponse() {}

    public String getMessage() {
        return message;
    }
}
