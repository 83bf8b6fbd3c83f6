/*
 * Lets Integer fields accept numbers, numeric strings, nulls and blank strings, so loose server
 * JSON still parses.
 */
package com.lannedex.yibang.base.network.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads null or "" as 0 for Integer fields; other text is parsed as a number.
 */
public class IntegerDefault0Adapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        // A null value is written as JSON null, which this adapter reads back as 0, not null.
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        if (in.peek() == JsonToken.STRING) {
            String text = in.nextString().trim();
            // Trimmed first, so " 12 " gives 12. Text such as "1.5" or "abc" makes Integer.valueOf
            // throw NumberFormatException.
            return text.isEmpty() ? 0 : Integer.valueOf(text);
        }
        return in.nextInt();
    }
}
