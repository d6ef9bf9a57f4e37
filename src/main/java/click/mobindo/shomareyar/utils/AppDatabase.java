/*
 * Room database whose only table is Phones, with one DAO that inserts, lists and deletes history
 * rows. Room generates the code behind both abstract members, and the database is reached through
 * privateDao().
 */
package click.mobindo.shomareyar.utils;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import click.mobindo.shomareyar.model.Phones;

import java.util.List;

/**
 * The search history, saved in the "iphones" database.
 */
@Database(entities = {Phones.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract PrivateDao privateDao();

    @Dao
    public interface PrivateDao {

        @Insert
        void insertPhone(Phones phones);

        /**
         * Newest lookup first.
         */
        @Query("SELECT * FROM Phones ORDER BY time DESC, id DESC")
        List<Phones> getAll();

        @Delete
        void deletePhone(Phones phones);
    }
}
