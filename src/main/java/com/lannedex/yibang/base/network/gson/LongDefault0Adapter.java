/*
 * Lets Long fields accept numbers, numeric strings, nulls and blank strings, so loose server JSON
 * still parses.
 */
package com.lannedex.yibang.base.network.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads null or "" as 0 for Long fields; other text is parsed as a number.
 */
public class LongDefault0Adapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        // A null value is written as JSON null, which this adapter reads back as 0, not null.
        out.value(value);
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0L;
        }
        if (in.peek() == JsonToken.STRING) {
            String text = in.nextString().trim();
            // Trimmed first, so " 42 " gives 42. Text such as "4.2" or "abc" makes Long.valueOf
            // throw NumberFormatException.
            return text.isEmpty() ? 0L : Long.valueOf(text);
        }
        return in.nextLong();
    }
}
