// Stands in for gRPC's Metadata.TrustedAsciiMarshaller (renamed rpc.AsciiMarshaller): a header
// value to and from its ASCII bytes.
package rpc;

import java.io.Serializable;

public interface AsciiMarshaller {
    byte[] toBytes(Serializable value);

    Object fromBytes(byte[] bytes);
}
