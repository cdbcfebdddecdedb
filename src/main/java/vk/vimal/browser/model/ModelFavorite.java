/*
 * Room entity stored in favorite_table, holding the same channel and category fields as
 * ModelChapter plus its own row id. Each field maps to a column of the same name. The single
 * constructor takes every column, so Room can build rows from query results with it.
 */
package vk.vimal.browser.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "favorite_table")
public class ModelFavorite implements Serializable {

    /**
     * Because of autoGenerate, passing an id of 0 to the constructor lets Room assign a new id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "channel_id")
    public int channel_id;

    @ColumnInfo(name = "category_id")
    public int category_id;

    @ColumnInfo(name = "category_name")
    public String category_name;

    @ColumnInfo(name = "channel_name")
    public String channel_name;

    @ColumnInfo(name = "channel_description")
    public String channel_description;

    @ColumnInfo(name = "channel_image")
    public String channel_image;

    @ColumnInfo(name = "category_count")
    public int category_count;

    @ColumnInfo(name = "view_count")
    public int view_count;

    // favorite database Model
    public ModelFavorite(int id, int channel_id, int category_id,
                         String category_name, String channel_name,
                         String channel_description, String channel_image,
                         int category_count, int view_count) {
        this.id = id;
        this.channel_id = channel_id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.channel_name = channel_name;
        this.channel_description = channel_description;
        this.channel_image = channel_image;
        this.category_count = category_count;
        this.view_count = view_count;
    }
}
