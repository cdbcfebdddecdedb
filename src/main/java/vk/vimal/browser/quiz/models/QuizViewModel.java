package vk.vimal.browser.quiz.models;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the questions and the position in them across activity recreation.
 */
public class QuizViewModel extends ViewModel {

    private List<QuizQuestion> questions = new ArrayList<>();
    /**
     * Index of the question on screen; -1 until nextQuestion is first called.
     */
    private int currentQueIndex = -1;
    private int score = 0;

    public void setQuestions(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public List<QuizQuestion> getQuestions() {
        return questions;
    }

    public QuizQuestion nextQuestion() {
        currentQueIndex++;
        return questions.get(currentQueIndex);
    }

    public int getCurrentQueIndex() {
        return currentQueIndex;
    }

    public int totalQuestions() {
        return questions.size();
    }

    public void incrementScore() {
        score++;
    }
}
