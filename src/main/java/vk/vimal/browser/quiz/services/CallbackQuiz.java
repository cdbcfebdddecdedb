package vk.vimal.browser.quiz.services;

import java.util.ArrayList;

import vk.vimal.browser.quiz.models.QuizQuestion;

/**
 * Reply of getQuiz: status "0" on success, with the questions in results.
 */
public class CallbackQuiz {

    public String status;
    public ArrayList<QuizQuestion> results;
}
