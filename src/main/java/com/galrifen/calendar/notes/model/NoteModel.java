/*
 * A Room entity for one note: its title, text, colour, tag, reminder schedule, image and audio
 * paths, sketch bytes, and flags for sketch, favourite, hidden, archived and trash. It is
 * Serializable so a whole note can travel as an Intent extra, as the reminder receiver does when
 * it opens a note from a notification. Room reaches each private field through its getter and
 * setter pair. Room has no built-in column type for the List<String> fields, so the database needs
 * a type converter for them.
 */
package com.galrifen.calendar.notes.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

@Entity
public class NoteModel implements Serializable {
    /**
     * A new note left at id 0 gets its key assigned by Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private boolean isSketch;
    /**
     * Stored in the column created_at, so queries must use that name rather than createdAt.
     */
    @ColumnInfo(name = "created_at")
    private long createdAt;
    /**
     * Epoch milliseconds. The reminder scheduler compares this value with
     * System.currentTimeMillis() and reads it only when isReminder is true.
     */
    private long noteRemindTime;
    private boolean isWeek;
    private boolean isReminder;
    private boolean isRepeat;
    private String noteRemindWeek;
    private int noteColorCode;
    private String noteTittle;
    private String noteText;
    /**
     * Like noteAudioPath and noteTag, this list is stored through a type converter, not as a
     * native column.
     */
    private List<String> noteImage;
    private String noteTTSPath;
    private List<String> noteAudioPath;
    private boolean isTagAdded;
    private String noteTagName;
    /**
     * An Integer rather than an int, so "no tag colour" can be stored as null, unlike
     * noteColorCode.
     */
    private Integer noteTagColor;
    private boolean isFavourite;
    /**
     * Raw bytes of the sketch image, stored in the row itself as a BLOB.
     */
    private byte[] sketchSignImg;
    private List<String> noteTag;
    private boolean isHidden;
    private boolean isArchived;
    /**
     * The flags are independent booleans; nothing in this class keeps hidden, archived and trash
     * mutually exclusive.
     */
    private boolean isTrash;
    private String noteTextStyle;
    private String noteDisplayWeek;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean isSketch() { return isSketch; }
    public void setSketch(boolean isSketch) { this.isSketch = isSketch; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public long getNoteRemindTime() { return noteRemindTime; }
    public void setNoteRemindTime(long noteRemindTime) { this.noteRemindTime = noteRemindTime; }
    public boolean isWeek() { return isWeek; }
    public void setWeek(boolean isWeek) { this.isWeek = isWeek; }
    public boolean isReminder() { return isReminder; }
    public void setReminder(boolean isReminder) { this.isReminder = isReminder; }
    public boolean isRepeat() { return isRepeat; }
    public void setRepeat(boolean isRepeat) { this.isRepeat = isRepeat; }
    public String getNoteRemindWeek() { return noteRemindWeek; }
    public void setNoteRemindWeek(String noteRemindWeek) { this.noteRemindWeek = noteRemindWeek; }
    public int getNoteColorCode() { return noteColorCode; }
    public void setNoteColorCode(int noteColorCode) { this.noteColorCode = noteColorCode; }
    /**
     * The reminder receiver uses this as the notification title, and it may be null.
     */
    public String getNoteTittle() { return noteTittle; }
    public void setNoteTittle(String noteTittle) { this.noteTittle = noteTittle; }
    public String getNoteText() { return noteText; }
    public void setNoteText(String noteText) { this.noteText = noteText; }
    public List<String> getNoteImage() { return noteImage; }
    public void setNoteImage(List<String> noteImage) { this.noteImage = noteImage; }
    public String getNoteTTSPath() { return noteTTSPath; }
    public void setNoteTTSPath(String noteTTSPath) { this.noteTTSPath = noteTTSPath; }
    public List<String> getNoteAudioPath() { return noteAudioPath; }
    public void setNoteAudioPath(List<String> noteAudioPath) { this.noteAudioPath = noteAudioPath; }
    public boolean isTagAdded() { return isTagAdded; }
    public void setTagAdded(boolean isTagAdded) { this.isTagAdded = isTagAdded; }
    public String getNoteTagName() { return noteTagName; }
    public void setNoteTagName(String noteTagName) { this.noteTagName = noteTagName; }
    public Integer getNoteTagColor() { return noteTagColor; }
    public void setNoteTagColor(Integer noteTagColor) { this.noteTagColor = noteTagColor; }
    public boolean isFavourite() { return isFavourite; }
    public void setFavourite(boolean isFavourite) { this.isFavourite = isFavourite; }
    public byte[] getSketchSignImg() { return sketchSignImg; }
    public void setSketchSignImg(byte[] sketchSignImg) { this.sketchSignImg = sketchSignImg; }
    public List<String> getNoteTag() { return noteTag; }
    public void setNoteTag(List<String> noteTag) { this.noteTag = noteTag; }
    public boolean isHidden() { return isHidden; }
    public void setHidden(boolean isHidden) { this.isHidden = isHidden; }
    public boolean isArchived() { return isArchived; }
    public void setArchived(boolean isArchived) { this.isArchived = isArchived; }
    public boolean isTrash() { return isTrash; }
    public void setTrash(boolean isTrash) { this.isTrash = isTrash; }
    public String getNoteTextStyle() { return noteTextStyle; }
    public void setNoteTextStyle(String noteTextStyle) { this.noteTextStyle = noteTextStyle; }
    public String getNoteDisplayWeek() { return noteDisplayWeek; }
    public void setNoteDisplayWeek(String noteDisplayWeek) { this.noteDisplayWeek = noteDisplayWeek; }

    /**
     * Returns the same flag as isReminder().
     */
    public boolean hasReminder() { return isReminder; }
}
