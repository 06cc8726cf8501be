package parsing;

import android.util.JsonToken;

import json.JsonInput;
import json.JsonInputException;

public final class JsonValues {

    private JsonValues() {
    }

    /**
     * Reads a number as a float. An array gives its first element, and the rest of the array is
     * skipped. Anything else throws.
     */
    public static float readFloat(JsonInput reader) throws JsonInputException {
        JsonToken token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new JsonInputException("Unknown value for token of type " + token);
        }
    }
}
