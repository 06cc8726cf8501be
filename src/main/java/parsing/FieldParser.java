package parsing;

import json.JsonInput;
import json.JsonInputException;

/**
 * Parses one value from JSON input, scaled by scale where the value is a length.
 */
public interface FieldParser {

    Object scaleValue(JsonInput reader, float scale) throws JsonInputException;
}
