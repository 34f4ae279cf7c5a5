// Part of the stand-in shop backend (ShopServer): the error answer it gives for a refused request.
package shopserver;

/**
 * A refused request: the HTTP status and the texts the app shows (its ErrorResponse reads them
 * from {"errormessage": [...]}).
 */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final String[] messages;

    ApiError(int status, String... messages) {
        super(String.join(", ", messages));
        this.status = status;
        this.messages = messages;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, message);
    }

    static ApiError unauthorized(String message) {
        return new ApiError(401, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message);
    }
}
