package vk.vimal.browser.quiz.services;

/**
 * Holds the question count chosen in the count dialog until ActivityQuiz and
 * RequestQuestionService read it.
 */
public class DataHolder {

    private static final DataHolder holder = new DataHolder();
    private int data;

    public static DataHolder getInstance() {
        return holder;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
