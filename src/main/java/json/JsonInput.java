/*
 * Wraps android.util.JsonReader so callers handle one checked exception type. Each reading method
 * forwards to the reader and turns any IOException or runtime exception it throws into a
 * JsonInputException through wrap.
 */
package json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Reads JSON one token at a time; every failure comes out as a JsonInputException.
 */
public final class JsonInput implements Closeable {

    private final JsonReader reader;

    public JsonInput(Reader in) {
        this.reader = new JsonReader(in);
    }

    public static JsonInput of(String json) {
        return new JsonInput(new StringReader(json));
    }

    /**
     * Returns a JsonInputException unchanged and wraps anything else, keeping the original as the
     * cause. A null message becomes the text "null" through String.valueOf.
     */
    private static JsonInputException wrap(Exception e) {
        return e instanceof JsonInputException ? (JsonInputException) e : new JsonInputException(String.valueOf(e.getMessage()), e);
    }

    /**
     * RuntimeException is caught as well because JsonReader reports a token of the wrong kind,
     * such as nextDouble on a string, with IllegalStateException rather than IOException.
     */
    public JsonToken peek() throws JsonInputException {
        try {
            return reader.peek();
        } catch (IOException | RuntimeException e) {
            throw wrap(e);
        }
    }

    public void beginArray() throws JsonInputException {
        try {
            reader.beginArray();
        } catch (IOException | RuntimeException e) {
            throw wrap(e);
        }
    }

    public void endArray() throws JsonInputException {
        try {
            reader.endArray();
        } catch (IOException | RuntimeException e) {
            throw wrap(e);
        }
    }

    public boolean hasNext() throws JsonInputException {
        try {
            return reader.hasNext();
        } catch (IOException | RuntimeException e) {
            throw wrap(e);
        }
    }

    public double nextDouble() throws JsonInputException {
        try {
            return reader.nextDouble();
        } catch (IOException | RuntimeException e) {
            throw wrap(e);
        }
    }

    public void skipValue() throws JsonInputException {
        try {
            reader.skipValue();
        } catch (IOException | RuntimeException e) {
            throw wrap(e);
        }
    }

    /**
     * close is not wrapped, so it can throw a plain IOException.
     */
    @Override
    public void close() throws IOException {
        reader.close();
    }
}
