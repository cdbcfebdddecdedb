/*
 * Parcelable question, so that a list of them can travel inside an Intent. The parcel constructor
 * reads the five fields in exactly the order writeToParcel writes them, and CREATOR is what
 * Android uses to rebuild single questions and arrays.
 */
package vk.vimal.browser.quiz.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question of getQuiz's answer; field names follow the JSON keys.
 */
public class QuizQuestion implements Parcelable {

    private String question;
    private String correct_answer;
    private String[] incorrect_answers;
    private String category;
    private String exp;

    /**
     * The read order must match writeToParcel; a new field has to be added at the same place in
     * both methods.
     */
    protected QuizQuestion(Parcel in) {
        question = in.readString();
        correct_answer = in.readString();
        // createStringArray gives back null for an array that was written as null, so a missing
        // incorrect_answers survives the trip.
        incorrect_answers = in.createStringArray();
        category = in.readString();
        exp = in.readString();
    }

    public static final Creator<QuizQuestion> CREATOR = new Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(correct_answer);
        dest.writeStringArray(incorrect_answers);
        dest.writeString(category);
        dest.writeString(exp);
    }

    public String getQuestion() {
        return question;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public String[] getIncorrect_answers() {
        return incorrect_answers;
    }

    public String getCategory() {
        return category;
    }

    public String getExp() {
        return exp;
    }
}
