/*
 * Gives the quiz screens access to saved scores. It opens the shared ScoreDatabase with the
 * application context and holds one LiveData list taken from the DAO.
 */
package vk.vimal.browser.quiz.models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import vk.vimal.browser.quiz.db.ScoreDatabase;
import vk.vimal.browser.quiz.db.dao.ScoreDao;
import vk.vimal.browser.quiz.db.entity.ScoreEntity;

/**
 * Changes reach observers of getScores through Room's LiveData.
 */
public class ScoreViewModel extends AndroidViewModel {

    private final ScoreDao scoreDao;
    private final LiveData<List<ScoreEntity>> scores;

    public ScoreViewModel(@NonNull Application application) {
        super(application);
        scoreDao = ScoreDatabase.getDatabase(application).getDao();
        // Fetched once here, so every observer of getScores shares the same query instead of
        // starting another.
        scores = scoreDao.getScores();
    }

    public void addScore(ScoreEntity score) {
        // The insert runs on the caller's thread.
        scoreDao.insert(score);
    }

    /**
     * Deletes every saved score.
     */
    public void deleteScore() {
        scoreDao.deleteAll();
    }

    public LiveData<List<ScoreEntity>> getScores() {
        return scores;
    }
}
