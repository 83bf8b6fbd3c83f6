/*
 * Lets Double fields accept numbers, numeric strings, nulls and blank strings, so loose server
 * JSON still parses.
 */
package com.lannedex.yibang.base.network.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads null or "" as 0 for Double fields; other text is parsed as a number.
 */
public class DoubleDefault0Adapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        // A null value is written as JSON null, which this adapter reads back as 0, not null.
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0D;
        }
        if (in.peek() == JsonToken.STRING) {
            String text = in.nextString().trim();
            // Trimmed first, so " 2.5 " gives 2.5. Text such as "abc" makes Double.valueOf throw
            // NumberFormatException.
            return text.isEmpty() ? 0D : Double.valueOf(text);
        }
        return in.nextDouble();
    }
}
