// Stands in for gRPC's io.grpc.Status (renamed rpc.Status), with the members the inlined status
// marshaller of app/http/CommonModule.java reads: the canonical codes, each status of
// STATUS_LIST at the index of its code, and the code's ASCII form.
package rpc;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Status implements Serializable {

    /** The canonical status codes, numbered 0 to 16 in declaration order. */
    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

        /** The code's number written in ASCII digits, e.g. "14" for UNAVAILABLE. */
        public final byte[] asciiValue = Integer.toString(ordinal()).getBytes(StandardCharsets.US_ASCII);
    }

    public static final List STATUS_LIST;

    static {
        List statuses = new ArrayList();
        for (Code code : Code.values()) {
            statuses.add(new Status(code, null));
        }
        STATUS_LIST = Collections.unmodifiableList(statuses);
    }

    public static final Status OK = (Status) STATUS_LIST.get(Code.OK.ordinal());
    public static final Status UNKNOWN = (Status) STATUS_LIST.get(Code.UNKNOWN.ordinal());

    public final Code code;
    public final String description;

    private Status(Code code, String description) {
        this.code = code;
        this.description = description;
    }

    public Status withDescription(String description) {
        return new Status(code, description);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
