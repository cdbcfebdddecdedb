package vk.vimal.browser.fragment.favorite.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import vk.vimal.browser.model.ModelFavorite;

@Database(entities = ModelFavorite.class, version = 1, exportSchema = false)
public abstract class FavoriteDatabase extends RoomDatabase {

    /**
     * Set on the first getDatabase call and shared by every later one.
     */
    public static FavoriteDatabase instance = null;

    public abstract FavoriteDao getDao();

    public static synchronized FavoriteDatabase getDatabase(Context context) {
        if (instance == null) {
            // Callers query on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), FavoriteDatabase.class, "favorite_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
