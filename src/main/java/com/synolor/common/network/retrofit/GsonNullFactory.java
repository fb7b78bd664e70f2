/*
 * Gson factory that claims only String values. It wraps the adapter Gson would otherwise use and
 * changes only how a JSON null is read.
 */
package com.synolor.common.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null as "" for String values, so beans never get a null where a text is expected.
 * Writing is left to Gson.
 */
public class GsonNullFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson to ask the next factory, so every other type is left
        // untouched.
        if (type.getRawType() != String.class) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper never calls back into itself.
        final TypeAdapter<String> delegate = (TypeAdapter<String>) gson.getDelegateAdapter(this, type);
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                // Only a null that is present becomes "": {"name":null} reads as "", while {}
                // never reaches this adapter and leaves the field null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return "";
                }
                return delegate.read(in);
            }
        };
    }
}
