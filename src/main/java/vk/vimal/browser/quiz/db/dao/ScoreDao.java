/*
 * Room DAO for score_table: it adds one score, clears the table, and streams every row newest
 * first.
 */
package vk.vimal.browser.quiz.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import vk.vimal.browser.quiz.db.entity.ScoreEntity;

@Dao
public interface ScoreDao {

    @Insert
    void insert(ScoreEntity score);

    @Query("DELETE FROM score_table")
    void deleteAll();

    /**
     * Room runs the query again whenever the table changes.
     */
    @Query("SELECT * FROM score_table ORDER BY date DESC")
    LiveData<List<ScoreEntity>> getScores();
}
