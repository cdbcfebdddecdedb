/*
 * A language entry: an id, the name AdapterLang shows, and a code.
 */
package vk.vimal.browser.fragment.settings;

public class ModelLang {

    public int id;
    public String name;
    public String code;

    public ModelLang(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
