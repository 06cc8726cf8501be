package common;

import java.io.IOException;

/**
 * Input bytes that are not valid in their encoding.
 */
public class InvalidEncodingException extends IOException {

    public InvalidEncodingException(String message) {
        super(message);
    }

    public static InvalidEncodingException malformedUtf8() {
        return new InvalidEncodingException("Input contained malformed UTF-8.");
    }
}
