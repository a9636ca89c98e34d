/*
 * Lets Gson read and write java.sql.Timestamp by reusing the Date adapter of the same Gson
 * instance. The factory claims only the exact Timestamp raw type and returns null for others, so
 * Gson keeps looking through its other factories.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

class TimestampTypeAdapter extends TypeAdapter {
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            } else {
                TypeAdapter dateAdapter = gson.getAdapter(Date.class);
                return new unnamed.TimestampTypeAdapter(dateAdapter);
            }
        }
    };
    private final TypeAdapter dateAdapter;

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Timestamp is a Date, so it is passed straight to the Date adapter and written in
        // whatever format that adapter uses.
        this.writeTimestamp(out, (Timestamp) value);
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date) this.dateAdapter.read(in);
        // Rebuilt from the Date's milliseconds; a null from the Date adapter gives null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    public void writeTimestamp(JsonWriter out, Timestamp value) throws IOException {
        this.dateAdapter.write(out, value);
    }

    private TimestampTypeAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
}
