/*
 * Room DAO for favorite_table, keyed by channel_id: it saves a favorite, lists them all, tests
 * whether a channel is saved and removes one.
 */
package vk.vimal.browser.fragment.favorite.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import vk.vimal.browser.model.ModelFavorite;

@Dao
public interface FavoriteDao {

    /**
     * A conflicting row is overwritten instead of raising an error, so saving the same favorite
     * twice is harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllData(ModelFavorite modelFavorite);

    @Query("SELECT * FROM favorite_table")
    List<ModelFavorite> getAllData();

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_table WHERE channel_id = :channel_id)")
    boolean isFavorite(int channel_id);

    @Query("DELETE FROM favorite_table WHERE channel_id = :channel_id")
    void deleteData(int channel_id);
}
