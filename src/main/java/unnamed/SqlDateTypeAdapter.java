/*
 * Gson adapter that writes java.sql.Date as text in the "MMM d, yyyy" pattern and parses that text
 * back. FACTORY returns an adapter only when the raw type is exactly java.sql.Date and null for
 * other types, so Gson keeps searching. Each adapter owns one SimpleDateFormat, which is not
 * thread-safe, so formatting and parsing lock on the adapter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
   static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
      @Override
      public <T> TypeAdapter<T> create(Gson context, TypeToken<T> pType) {
         return (TypeAdapter<T>) (((Class) pType.getRawType()) != Date.class ?
            null : new SqlDateTypeAdapter());
      }
   };
   /**
    * "MMM" uses month abbreviations from the default locale, so reading and writing must use the
    * same locale.
    */
   private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy") ;

   @Override
   public void write(JsonWriter out, java.sql.Date value) throws IOException {
      this.writeDate(out, (Date) value);
   }

   @Override
   public java.sql.Date read(JsonReader in) throws IOException {
      // A JSON null token is consumed through S() and read as a null date.
      if (in.W() == JsonToken.NULL) {
         in.S();
         return null;
      } else {
         String text = in.U();

         synchronized (this) {
            TimeZone tz = this.dateFormat.getTimeZone();

            try {
               java.util.Date d;
               return new Date((d = this.dateFormat.parse(text)).getTime());
            } catch (ParseException e) {
               // The failing text and the path from E() go into the e94 message, with the
               // ParseException as the cause.
               throw new e94("Failed parsing \'" + text + "\' as SQL Date; at path " + in.E(), e);
            } finally {
               // Restores the time zone after each parse, since parsing zone text can change the
               // formatter's zone.
               this.dateFormat.setTimeZone(tz);
            }
         }
      }
   }

   public void writeDate(JsonWriter out, Date value) throws IOException {
      // A null date is written through J() instead of as formatted text.
      if (value == null) {
         out.J();
      } else {
         String dateFormatAsString;
         synchronized (this) {
            dateFormatAsString = this.dateFormat.format(value);
         }

         out.X(dateFormatAsString);
      }

   }

   private SqlDateTypeAdapter() {
   }
}
