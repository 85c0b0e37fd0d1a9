package com.galrifen.calendar.notes.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class TagModel implements Serializable {
    /**
     * Room assigns the id on insert while it is 0, so a new tag leaves it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "created_at")
    private long createdAt;
    /**
     * With no ColumnInfo, these columns take the field names.
     */
    private String tagName;
    private String tagColor;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public String getTagName() { return tagName; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public String getTagColor() { return tagColor; }
    public void setTagColor(String tagColor) { this.tagColor = tagColor; }

}
