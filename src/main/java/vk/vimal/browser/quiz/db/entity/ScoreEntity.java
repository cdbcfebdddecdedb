/*
 * Room entity whose columns are final fields, so Room builds rows through the four-argument
 * constructor and reads them through the getters.
 */
package vk.vimal.browser.quiz.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One finished quiz in score_table: score is the percentage, question the number of questions.
 */
@Entity(tableName = "score_table")
public class ScoreEntity {

    /**
     * autoGenerate treats 0 as unset, so new scores are built without an id and Room assigns one
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    /**
     * Stored as epoch milliseconds through DateConverter, which ScoreDatabase registers; ScoreDao
     * sorts on this column.
     */
    @ColumnInfo(name = "date")
    private final Date date;

    @ColumnInfo(name = "score")
    private final int score;

    @ColumnInfo(name = "question")
    private final int question;

    @ColumnInfo(name = "category")
    private final String category;

    public ScoreEntity(Date date, int score, int question, String category) {
        this.date = date;
        this.score = score;
        this.question = question;
        this.category = category;
    }

    public Date getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }

    public int getQuestion() {
        return question;
    }

    public String getCategory() {
        return category;
    }
}
