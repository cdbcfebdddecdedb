/*
 * Serializable holder for one quiz tile; color and imageResId are resource ids that AdapterQuiz
 * resolves.
 */
package vk.vimal.browser.model;

import java.io.Serializable;

public class ModelQuiz implements Serializable {

    public int id;
    public String title;
    public int imageResId;
    public int color;
    public int active;
    public String category;

    /**
     * The parameter order differs from the field order: category comes before active and color.
     */
    public ModelQuiz(int id, String title, int imageResId, String category, int active, int color) {
        this.active = active;
        this.category = category;
        this.color = color;
        this.id = id;
        this.imageResId = imageResId;
        this.title = title;
    }
}
