package json;

import java.io.IOException;

/**
 * JSON input that could not be read, or was not what the reader expected.
 */
public class JsonInputException extends IOException {

    public JsonInputException(String message) {
        super(message);
    }

    public JsonInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
