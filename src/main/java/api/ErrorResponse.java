package api;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a failed shop request: the error texts to show, joined by the callers.
 */
public final class ErrorResponse {

    @SerializedName("errormessage")
    private String[] errorMessage;

    public ErrorResponse(String[] errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Never null; a body without texts gives an empty array.
     */
    public String[] getErrorMessage() {
        return errorMessage == null ? new String[0] : errorMessage;
    }
}
