/*
 * Checks a Room database name and returns a new RoomDatabase.Builder for the given context,
 * database class and name. The database itself is neither built nor opened here.
 */
package app.dispatch;

import android.content.Context;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

// Factory for the database builders
public final class DatabaseBuilders {

    public static final <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(final Context context, final Class<T> klass, final String name) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The name is rejected when it is empty or consists only of whitespace characters
        boolean blank = true;
        for (int i = 0; i < name.length(); i++) {
            final char c = name.charAt(i);
            // A character counts as blank if either test holds, so characters such as a no-break
            // space, which isSpaceChar accepts and isWhitespace rejects, also count; for example "
            // " stays blank, while " a" clears the flag at index 1.
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                blank = false;
                break;
            }
        }
        if (blank) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database," +
                    " use Room.inMemoryDatabaseBuilder"
            );
        }
        // Only the name is validated; any further setup is left to the caller on the returned
        // builder.
        return new RoomDatabase.Builder<T>(context, klass, name);
    }
}
