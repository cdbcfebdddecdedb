package vk.vimal.browser.quiz.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import vk.vimal.browser.quiz.db.dao.ScoreDao;
import vk.vimal.browser.quiz.db.entity.ScoreEntity;

@Database(entities = ScoreEntity.class, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class ScoreDatabase extends RoomDatabase {

    /**
     * Set on the first getDatabase call and shared by every later one.
     */
    public static ScoreDatabase instance = null;

    public abstract ScoreDao getDao();

    public static synchronized ScoreDatabase getDatabase(Context context) {
        if (instance == null) {
            // ScoreViewModel writes on the main thread; the list is read through LiveData.
            instance = Room.databaseBuilder(context.getApplicationContext(), ScoreDatabase.class, "score_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
