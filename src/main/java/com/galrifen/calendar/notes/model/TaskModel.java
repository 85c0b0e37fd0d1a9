/*
 * A Room entity for one checklist task. It has the same reminder, colour, tag and flag fields as
 * NoteModel, but uses taskTextList and checkBox lists in place of a single text, and has no sketch
 * or image fields. It is Serializable so the reminder receiver can pass it to TaskDetailsActivity
 * as the intent_for_task extra. The trash screen restores a task by clearing isTrash and updating
 * the row.
 */
package com.galrifen.calendar.notes.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

@Entity
public class TaskModel implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "created_at")
    private long createdAt;
    /**
     * Epoch milliseconds. The scheduler reads it only when isReminder is true and compares it with
     * System.currentTimeMillis().
     */
    private long taskRemindTime;
    private boolean isWeek;
    private boolean isReminder;
    private boolean isRepeat;
    private String taskRemindWeek;
    private int taskColorCode;
    private String taskTittle;
    /**
     * This list, like checkBox and the other List<String> fields, needs a Room type converter to
     * be stored.
     */
    private List<String> taskTextList;
    private List<String> taskAudioPath;
    private List<String> checkBox;
    private boolean isTagAdded;
    private String taskTagName;
    private Integer taskTagColor;
    private boolean isFavourite;
    private List<String> taskTag;
    private boolean isHidden;
    private boolean isArchived;
    /**
     * Cleared by the trash screen's restore dialog before the task is updated.
     */
    private boolean isTrash;
    /**
     * Starts as an empty string rather than null, unlike noteTextStyle in NoteModel.
     */
    private String taskTextStyle = "";
    private String taskDisplayWeek;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public long getTaskRemindTime() { return taskRemindTime; }
    public void setTaskRemindTime(long taskRemindTime) { this.taskRemindTime = taskRemindTime; }
    public boolean isWeek() { return isWeek; }
    public void setWeek(boolean isWeek) { this.isWeek = isWeek; }
    public boolean isReminder() { return isReminder; }
    public void setReminder(boolean isReminder) { this.isReminder = isReminder; }
    public boolean isRepeat() { return isRepeat; }
    public void setRepeat(boolean isRepeat) { this.isRepeat = isRepeat; }
    public String getTaskRemindWeek() { return taskRemindWeek; }
    public void setTaskRemindWeek(String taskRemindWeek) { this.taskRemindWeek = taskRemindWeek; }
    public int getTaskColorCode() { return taskColorCode; }
    public void setTaskColorCode(int taskColorCode) { this.taskColorCode = taskColorCode; }
    /**
     * Used as the reminder notification title, and it may be null.
     */
    public String getTaskTittle() { return taskTittle; }
    public void setTaskTittle(String taskTittle) { this.taskTittle = taskTittle; }
    public List<String> getTaskTextList() { return taskTextList; }
    public void setTaskTextList(List<String> taskTextList) { this.taskTextList = taskTextList; }
    public List<String> getTaskAudioPath() { return taskAudioPath; }
    public void setTaskAudioPath(List<String> taskAudioPath) { this.taskAudioPath = taskAudioPath; }
    public List<String> getCheckBox() { return checkBox; }
    public void setCheckBox(List<String> checkBox) { this.checkBox = checkBox; }
    public boolean isTagAdded() { return isTagAdded; }
    public void setTagAdded(boolean isTagAdded) { this.isTagAdded = isTagAdded; }
    public String getTaskTagName() { return taskTagName; }
    public void setTaskTagName(String taskTagName) { this.taskTagName = taskTagName; }
    public Integer getTaskTagColor() { return taskTagColor; }
    public void setTaskTagColor(Integer taskTagColor) { this.taskTagColor = taskTagColor; }
    public boolean isFavourite() { return isFavourite; }
    public void setFavourite(boolean isFavourite) { this.isFavourite = isFavourite; }
    public List<String> getTaskTag() { return taskTag; }
    public void setTaskTag(List<String> taskTag) { this.taskTag = taskTag; }
    public boolean isHidden() { return isHidden; }
    public void setHidden(boolean isHidden) { this.isHidden = isHidden; }
    public boolean isArchived() { return isArchived; }
    public void setArchived(boolean isArchived) { this.isArchived = isArchived; }
    public boolean isTrash() { return isTrash; }
    public void setTrash(boolean isTrash) { this.isTrash = isTrash; }
    public String getTaskTextStyle() { return taskTextStyle; }
    public void setTaskTextStyle(String taskTextStyle) { this.taskTextStyle = taskTextStyle; }
    public String getTaskDisplayWeek() { return taskDisplayWeek; }
    public void setTaskDisplayWeek(String taskDisplayWeek) { this.taskDisplayWeek = taskDisplayWeek; }

    /**
     * Returns the same flag as isReminder().
     */
    public boolean hasReminder() { return isReminder; }
}
