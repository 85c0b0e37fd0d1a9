/*
 * Stores notes and tags in the NoteModel and TagModel tables of a Room database and maps rows back
 * into model objects. Each write method makes one call on an adapter built in the constructor and
 * wraps that call in its own transaction. Reads copy a cursor into new model objects one column at
 * a time. Every read except getAllNotes goes through the database's invalidation tracker, so its
 * LiveData queries again after each change to the table it watches. The list fields pass through
 * one shared StringListConverter, and flags are stored as 0 or 1.
 */
package com.galrifen.calendar.notes.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galrifen.calendar.notes.model.NoteModel;
import com.galrifen.calendar.notes.model.TagModel;
import com.galrifen.calendar.notes.utils.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared with raw types. Assigning typed anonymous subclasses to
 * them and calling their methods raises unchecked warnings, so this annotation silences those
 * warnings, and deprecation ones, for the whole class at once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccess_Impl implements DaoAccess {
  // The one database handle used by every method for transactions, queries and change tracking.
  // The adapters are bound to this same instance, so a committed write is seen by the tracker that
  // the LiveData readers register with.
  public final RoomDatabase __db;

  // Inserts one NoteModel row per call. Its statement text comes from createQuery and its 25
  // values come from bind, in the same column order.
  public final EntityInsertionAdapter __insertionAdapterOfNoteModel;

  // Inserts one TagModel row per call, using four columns and the same insert-and-return-key
  // pattern as notes.
  public final EntityInsertionAdapter __insertionAdapterOfTagModel;

  // Deletes a NoteModel row chosen by id alone; no other field of the passed object is read.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfNoteModel;

  // Deletes a TagModel row, also matched on id only.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTagModel;

  // Rewrites every column of the NoteModel row whose id matches the passed object. It binds 26
  // values: the 25 columns, then the id again for the WHERE clause.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfNoteModel;

  // Rewrites all four TagModel columns for the matching id, binding five values in total.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfTagModel;

  // A single converter instance serves every bind and every read in this class. joinList flattens
  // the three List<String> note fields into one column value and splitList expands it again, so
  // the two must stay inverse for a note to come back unchanged.
  public final StringListConverter __converter = new StringListConverter();

  // Only builds the six adapters around the given database; no SQL is run here. Each adapter asks
  // its createQuery for the statement text when it first needs a compiled statement.
  public DaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must agree position by position, because bind fills placeholders by
    // index in the order that createQuery lists the columns.
    this.__insertionAdapterOfNoteModel = new EntityInsertionAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        // Lists the 25 columns in the order bind numbers them, so position 1 is id and position 25
        // is noteDisplayWeek. nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite pick
        // a fresh key when id is the integer primary key; any other id is stored as given. OR
        // ABORT makes a conflict, such as reusing an id already stored, fail the statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `NoteModel` (`id`,`isSketch`,`created_at`,`noteRemindTime`,`isWeek`,`isReminder`,`isRepeat`,`noteRemindWeek`,`noteColorCode`,`noteTittle`,`noteText`,`noteImage`,`noteTTSPath`,`noteAudioPath`,`isTagAdded`,`noteTagName`,`noteTagColor`,`isFavourite`,`sketchSignImg`,`noteTag`,`isHidden`,`isArchived`,`isTrash`,`noteTextStyle`,`noteDisplayWeek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteModel value) {
        // The id goes to placeholder 1 unchanged. For a note whose id is still 0, the nullif in
        // the query is what turns that value into a new key.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers below treat any nonzero value as true.
        _tmp = value.isSketch() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // created_at and noteRemindTime are primitive longs, so they are always bound as numbers
        // and never as NULL. Every ORDER BY created_at in the readers sorts on this value.
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getNoteRemindTime());
        final int _tmp_1;
        _tmp_1 = value.isWeek() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReminder() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        // A nullable text column gets bindNull when the getter returns null, because passing null
        // to bindString is rejected. The readers restore null through their isNull checks, so a
        // null field survives a round trip.
        if (value.getNoteRemindWeek() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteRemindWeek());
        }
        // noteColorCode is a primitive int, so it is always bound as a number and read back with
        // getInt.
        stmt.bindLong(9, value.getNoteColorCode());
        if (value.getNoteTittle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNoteTittle());
        }
        if (value.getNoteText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNoteText());
        }
        // The image list is first flattened to one string by the shared converter. The column
        // becomes NULL only when joinList returns null, so what an empty list turns into depends
        // on joinList alone.
        final String _tmp_4 = __converter.joinList(value.getNoteImage());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        // noteTTSPath is a single String rather than a list, so, unlike the image and audio
        // fields, it is bound directly without the converter.
        if (value.getNoteTTSPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNoteTTSPath());
        }
        // Audio paths take the same converter path as images and are stored as one string in
        // column 14.
        final String _tmp_5 = __converter.joinList(value.getNoteAudioPath());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        // isTagAdded is stored as 0 or 1. Several readers below return only rows where it is 1, so
        // a note with this flag off never appears in them, whatever its tag name.
        final int _tmp_6;
        _tmp_6 = value.isTagAdded() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        // noteTagName is the column that the LIKE and NOT IN filters compare against. The exact
        // text bound here decides which of those lists a note appears in.
        if (value.getNoteTagName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNoteTagName());
        }
        // noteTagColor is a nullable Integer: null becomes SQL NULL, and any other value is
        // unboxed and widened to a long for bindLong. The readers bring it back with getInt, which
        // returns the same int for every value stored this way.
        if (value.getNoteTagColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNoteTagColor());
        }
        final int _tmp_7;
        _tmp_7 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        // The sketch image is raw bytes bound as a BLOB. A null array becomes NULL rather than an
        // empty blob, so the readers can tell the two cases apart.
        if (value.getSketchSignImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getSketchSignImg());
        }
        // The note's tag list is stored through the converter in column 20, separate from the
        // single noteTagName string in column 16. The readers here filter only on noteTagName.
        final String _tmp_8 = __converter.joinList(value.getNoteTag());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
        // getAllNotes requires isHidden, isArchived and isTrash all to be 0. Binding any one of
        // them as 1 therefore drops the note from that list.
        final int _tmp_9;
        _tmp_9 = value.isHidden() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isArchived() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isTrash() ? 1 : 0;
        stmt.bindLong(23, _tmp_11);
        // noteTextStyle and noteDisplayWeek, the last two columns, are plain nullable strings
        // bound at positions 24 and 25.
        if (value.getNoteTextStyle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNoteTextStyle());
        }
        if (value.getNoteDisplayWeek() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNoteDisplayWeek());
        }
      }
    };
    // Uses the same pattern as the note insert, with only id, created_at, tagName and tagColor.
    this.__insertionAdapterOfTagModel = new EntityInsertionAdapter<TagModel>(__db) {
      @Override
      public String createQuery() {
        // A TagModel whose id is 0 gets a new key through nullif. A duplicate non-zero id aborts
        // the insert with a constraint error instead of overwriting the existing tag.
        return "INSERT OR ABORT INTO `TagModel` (`id`,`created_at`,`tagName`,`tagColor`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagModel value) {
        // Position 1 is the id and position 2 the creation time, matching the order of the column
        // list in the query.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getTagName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagName());
        }
        // tagColor is text in this table, unlike noteTagColor on notes, which is bound as an
        // integer. So it is bound with bindString, or with bindNull when absent.
        if (value.getTagColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagColor());
        }
      }
    };
    // handle runs this statement once for the given object and reports how many rows were removed;
    // deleteNote discards that count.
    this.__deletionAdapterOfNoteModel = new EntityDeletionOrUpdateAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so deleting a note whose id is not in the table removes nothing and
        // raises no error.
        return "DELETE FROM `NoteModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteModel value) {
        // Only the key is bound. The rest of the passed object may hold stale values without
        // changing which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    // Tag deletion works the same way, keyed on id only.
    this.__deletionAdapterOfTagModel = new EntityDeletionOrUpdateAdapter<TagModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TagModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagModel value) {
        // A tag whose id is 0 deletes a row only if a row is actually stored under key 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds all 25 columns exactly like the insert adapter, then binds the id a 26th time for the
    // WHERE clause.
    this.__updateAdapterOfNoteModel = new EntityDeletionOrUpdateAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        // Sets id to the bound id and selects the row with that same id, so the key itself never
        // changes through this statement. OR ABORT turns a constraint failure into an exception,
        // while a missing row simply updates nothing.
        return "UPDATE OR ABORT `NoteModel` SET `id` = ?,`isSketch` = ?,`created_at` = ?,`noteRemindTime` = ?,`isWeek` = ?,`isReminder` = ?,`isRepeat` = ?,`noteRemindWeek` = ?,`noteColorCode` = ?,`noteTittle` = ?,`noteText` = ?,`noteImage` = ?,`noteTTSPath` = ?,`noteAudioPath` = ?,`isTagAdded` = ?,`noteTagName` = ?,`noteTagColor` = ?,`isFavourite` = ?,`sketchSignImg` = ?,`noteTag` = ?,`isHidden` = ?,`isArchived` = ?,`isTrash` = ?,`noteTextStyle` = ?,`noteDisplayWeek` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteModel value) {
        // Positions 1 to 25 follow the SET list in the same order as the insert adapter. Adding a
        // column means adding it to both query strings and both bind methods, and moving the WHERE
        // placeholder here past 26.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isSketch() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCreatedAt());
        stmt.bindLong(4, value.getNoteRemindTime());
        final int _tmp_1;
        _tmp_1 = value.isWeek() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReminder() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getNoteRemindWeek() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteRemindWeek());
        }
        stmt.bindLong(9, value.getNoteColorCode());
        if (value.getNoteTittle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNoteTittle());
        }
        if (value.getNoteText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNoteText());
        }
        // Uses the same converter call as on insert, so an updated note's lists are stored in the
        // format the readers split.
        final String _tmp_4 = __converter.joinList(value.getNoteImage());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        if (value.getNoteTTSPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNoteTTSPath());
        }
        final String _tmp_5 = __converter.joinList(value.getNoteAudioPath());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isTagAdded() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getNoteTagName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNoteTagName());
        }
        // As on insert, a null tag colour becomes NULL and any other value is widened to a long.
        if (value.getNoteTagColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNoteTagColor());
        }
        final int _tmp_7;
        _tmp_7 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        if (value.getSketchSignImg() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getSketchSignImg());
        }
        final String _tmp_8 = __converter.joinList(value.getNoteTag());
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isHidden() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isArchived() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isTrash() ? 1 : 0;
        stmt.bindLong(23, _tmp_11);
        if (value.getNoteTextStyle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNoteTextStyle());
        }
        if (value.getNoteDisplayWeek() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNoteDisplayWeek());
        }
        // The 26th placeholder feeds the WHERE clause. For a note with id 7, positions 1 and 26
        // both receive 7, giving SET id = 7, … WHERE id = 7.
        stmt.bindLong(26, value.getId());
      }
    };
    // The tag update adapter has five placeholders: four columns plus the key again.
    this.__updateAdapterOfTagModel = new EntityDeletionOrUpdateAdapter<TagModel>(__db) {
      @Override
      public String createQuery() {
        // As in the note update, the id is set to itself and then used in the WHERE clause to pick
        // the row.
        return "UPDATE OR ABORT `TagModel` SET `id` = ?,`created_at` = ?,`tagName` = ?,`tagColor` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TagModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedAt());
        if (value.getTagName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagName());
        }
        // tagColor stays nullable text here, as on insert.
        if (value.getTagColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagColor());
        }
        // The fifth placeholder selects the row. A tag with id 3 binds 3 at positions 1 and 5.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // Reports that this DAO needs no type converters passed in from outside. The one converter it
  // uses is created directly in the __converter field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one note in its own transaction and returns the row id as a Long, boxed from the
  // adapter's long. For a note with id 0 the returned value is the key SQLite chose; this method
  // does not write it back into the passed object.
  @Override
  public Long insertNote(final NoteModel subs) {
    // Room throws an IllegalStateException if this blocking call is made from within a suspending
    // transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    // The transaction is begun before the try, so the finally block only ends a transaction that
    // was actually started.
    __db.beginTransaction();
    try {
      // Binds the note into the shared insert statement and executes it. On a constraint conflict
      // this throws, and setTransactionSuccessful below is skipped.
      long _result = __insertionAdapterOfNoteModel.insertAndReturnId(subs);
      // Marks the work for commit; without this call, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction: it commits if marked successful and rolls back otherwise. An
      // exception from the insert therefore leaves no row behind.
      __db.endTransaction();
    }
  }

  // Follows the same transaction pattern for a tag and returns the new or given id.
  @Override
  public Long insertTag(final TagModel subs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A tag with id 0 gets a fresh key from nullif. The key is returned but is not stored on the
      // TagModel.
      long _result = __insertionAdapterOfTagModel.insertAndReturnId(subs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the note row whose id matches, in its own transaction. No count is returned, so
  // callers cannot tell whether a row existed.
  @Override
  public void deleteNote(final NoteModel subs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, executes the DELETE and keeps the compiled statement for the next
      // call.
      __deletionAdapterOfNoteModel.handle(subs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Tag deletion has the same shape as deleteNote.
  @Override
  public void deleteTag(final TagModel subs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes only the TagModel row. No NoteModel row is changed by this call, so notes keep
      // whatever text they hold in noteTagName.
      __deletionAdapterOfTagModel.handle(subs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored note with the object's current values in one
  // transaction. Fields that are null on the object become NULL in the row.
  @Override
  public void updateNote(final NoteModel subs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the object's id, the UPDATE changes nothing and raises no error; the count
      // returned by handle is ignored.
      __updateAdapterOfNoteModel.handle(subs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a tag with the same transaction pattern as updateNote.
  @Override
  public void updateTag(final TagModel subs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All four tag columns are rewritten from the object, with the key matched through the fifth
      // placeholder.
      __updateAdapterOfTagModel.handle(subs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the visible notes once and returns a plain list, so the result does not refresh on later
  // changes and the call blocks until every row is read. Room's main-thread check applies, so this
  // must run off the main thread unless the database allows otherwise.
  @Override
  public List<NoteModel> getAllNotes() {
    // Keeps rows whose isHidden, isArchived and isTrash are all 0, newest created_at first. A note
    // with isArchived = 1 is left out; among visible notes, one with created_at 200 comes before
    // one with 100.
    final String _sql = "SELECT * FROM NoteModel WHERE isHidden = 0 AND isArchived = 0 AND isTrash = 0 ORDER BY created_at desc";
    // A pooled query object with zero arguments. It must be released, which the finally block
    // below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction guard as the write methods, checked before the cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor must
    // be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order in which SELECT
      // * returns columns does not matter. A missing column throws IllegalArgumentException before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
      final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
      final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
      final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
      final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
      final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
      final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
      final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
      final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
      final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
      final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
      final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
      final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
      final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
      final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
      // Sized to the row count so the list need not grow while rows are added. An empty result
      // gives an empty list, never null.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass reads one row, and the loop ends when
      // rows run out.
      while(_cursor.moveToNext()) {
        final NoteModel _item;
        _item = new NoteModel();
        final int _tmpId;
        // The key is read with getInt and passed to the int setter on the new model.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSketch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
        // Any nonzero stored value becomes true, so 1 reads back as true and 0 as false.
        _tmpIsSketch = _tmp != 0;
        _item.setSketch(_tmpIsSketch);
        final long _tmpCreatedAt;
        // Timestamps are read with getLong to keep the full 64-bit value that bindLong wrote.
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final long _tmpNoteRemindTime;
        _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
        _item.setNoteRemindTime(_tmpNoteRemindTime);
        final boolean _tmpIsWeek;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
        _tmpIsWeek = _tmp_1 != 0;
        _item.setWeek(_tmpIsWeek);
        final boolean _tmpIsReminder;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
        _tmpIsReminder = _tmp_2 != 0;
        _item.setReminder(_tmpIsReminder);
        final boolean _tmpIsRepeat;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
        _tmpIsRepeat = _tmp_3 != 0;
        _item.setRepeat(_tmpIsRepeat);
        final String _tmpNoteRemindWeek;
        // isNull is checked before getString, so a NULL column reaches the model as an explicit
        // null.
        if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
          _tmpNoteRemindWeek = null;
        } else {
          _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
        }
        _item.setNoteRemindWeek(_tmpNoteRemindWeek);
        final int _tmpNoteColorCode;
        _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
        _item.setNoteColorCode(_tmpNoteColorCode);
        final String _tmpNoteTittle;
        if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
          _tmpNoteTittle = null;
        } else {
          _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
        }
        _item.setNoteTittle(_tmpNoteTittle);
        final String _tmpNoteText;
        if (_cursor.isNull(_cursorIndexOfNoteText)) {
          _tmpNoteText = null;
        } else {
          _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        }
        _item.setNoteText(_tmpNoteText);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNoteImage)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
        }
        final List<String> _tmpNoteImage;
        // The stored string, or null for a NULL column, is handed to splitList. Whatever splitList
        // returns for that input is what the model receives.
        _tmpNoteImage = __converter.splitList(_tmp_4);
        _item.setNoteImage(_tmpNoteImage);
        final String _tmpNoteTTSPath;
        if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
          _tmpNoteTTSPath = null;
        } else {
          _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
        }
        _item.setNoteTTSPath(_tmpNoteTTSPath);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
        }
        final List<String> _tmpNoteAudioPath;
        _tmpNoteAudioPath = __converter.splitList(_tmp_5);
        _item.setNoteAudioPath(_tmpNoteAudioPath);
        final boolean _tmpIsTagAdded;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
        _tmpIsTagAdded = _tmp_6 != 0;
        _item.setTagAdded(_tmpIsTagAdded);
        final String _tmpNoteTagName;
        if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
          _tmpNoteTagName = null;
        } else {
          _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
        }
        _item.setNoteTagName(_tmpNoteTagName);
        final Integer _tmpNoteTagColor;
        if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
          _tmpNoteTagColor = null;
        } else {
          // getInt reads back the value that bindLong stored from the Integer, and the check above
          // keeps NULL as null.
          _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
        }
        _item.setNoteTagColor(_tmpNoteTagColor);
        final boolean _tmpIsFavourite;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_7 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final byte[] _tmpSketchSignImg;
        if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
          _tmpSketchSignImg = null;
        } else {
          // Blob bytes come back as an array from getBlob, and NULL stays null.
          _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
        }
        _item.setSketchSignImg(_tmpSketchSignImg);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNoteTag)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
        }
        final List<String> _tmpNoteTag;
        _tmpNoteTag = __converter.splitList(_tmp_8);
        _item.setNoteTag(_tmpNoteTag);
        final boolean _tmpIsHidden;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_9 != 0;
        _item.setHidden(_tmpIsHidden);
        final boolean _tmpIsArchived;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_10 != 0;
        _item.setArchived(_tmpIsArchived);
        final boolean _tmpIsTrash;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
        _tmpIsTrash = _tmp_11 != 0;
        _item.setTrash(_tmpIsTrash);
        final String _tmpNoteTextStyle;
        if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
          _tmpNoteTextStyle = null;
        } else {
          _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
        }
        _item.setNoteTextStyle(_tmpNoteTextStyle);
        final String _tmpNoteDisplayWeek;
        if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
          _tmpNoteDisplayWeek = null;
        } else {
          _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
        }
        _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
        _result.add(_item);
      }
      // The list is complete before the cursor is closed, so it stays usable afterwards. The
      // finally block runs whether or not reading a column threw.
      return _result;
    } finally {
      // The cursor is closed first and the statement released after it; both steps run even if
      // reading a column throws.
      _cursor.close();
      // This one-shot query releases its statement here. The LiveData readers below defer release
      // to finalize because they reuse the statement on every rerun.
      _statement.release();
    }
  }

  // Returns a LiveData of non-trashed tagged notes whose tag name matches the literal in the
  // query. The query runs when the LiveData becomes active and again after each change to
  // NoteModel, not at this call.
  @Override
  public LiveData<List<NoteModel>> getNotesWithTags() {
    // Keeps rows with isTagAdded = 1, isTrash = 0 and noteTagName LIKE 'Inspirational'. With no
    // wildcard, LIKE matches the whole name only, and SQLite's default LIKE ignores ASCII case:
    // 'inspirational' matches, but 'Inspirational quotes' does not. Hidden and archived notes are
    // not excluded.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName LIKE 'Inspirational' ORDER BY created_at desc";
    // Acquired once here, and held by the callable below for every recomputation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the NoteModel table. false means each recomputation runs the callable
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Runs on the background executor each time the LiveData recomputes. Each run gets a new
        // cursor from the same statement acquired above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here, on the executor thread, rather than at the call that
          // created the LiveData.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // A fresh list on every run, so observers receive a new object after each change instead
          // of a mutated old one.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            // noteRemindTime is read as a long for every row, whether or not the reminder flag is
            // set.
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              // Tag colours read back as Integer, matching the nullable type the model setter
              // takes.
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Each emission is this list. LiveData hands it to its observers on the main thread.
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays acquired for the next one.
          _cursor.close();
        }
      }

      // Runs when the garbage collector finalizes this callable, which can happen only after the
      // LiveData holding it is unreachable.
      @Override
      public void finalize() {
        // Returns the statement to the pool at that point, since it had to stay valid across every
        // rerun.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of non-trashed tagged notes whose tag name matches 'Events', re-queried
  // after each change to NoteModel.
  @Override
  public LiveData<List<NoteModel>> getActiveNotes() {
    // The same filter shape as the 'Inspirational' reader, with only the literal changed. 'EVENTS'
    // matches under SQLite's case-insensitive LIKE, but 'Events 2' does not, since there is no
    // wildcard.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName LIKE 'Events' ORDER BY created_at desc";
    // The statement has no bound arguments, so it can be reused unchanged on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to TagModel alone do not trigger this reader, because only NoteModel is watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Each recomputation opens a new cursor on the shared statement; earlier lists already
        // delivered are not touched.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // The list capacity follows the row count of this run, which may differ from the
          // previous emission after inserts or deletes.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            // The colour code comes back as a plain int, never null, since it was always bound as
            // a number.
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              // The sketch bytes are read whole into memory for every matching row, even if the
              // caller never draws them.
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Rows arrive newest first because of the ORDER BY created_at desc in the query.
          return _result;
        } finally {
          // Closing here keeps one cursor open at most per run of this callable.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing in finalize ties the statement's lifetime to this callable's lifetime.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of non-trashed tagged notes whose tag name matches 'Office'; it does not
  // select on isTrash = 1.
  @Override
  public LiveData<List<NoteModel>> getDeletedNotes() {
    // The extra space before LIKE has no effect on the SQL. Rows need isTagAdded = 1 and isTrash =
    // 0, and a tag name equal to 'Office' ignoring ASCII case.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName  LIKE 'Office' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches NoteModel, so retagging a note away from 'Office' removes it from the next emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // The cursor is opened inside call, so no database work happens until an observer
        // activates the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // Each row becomes one new NoteModel; no objects are shared between emissions.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            // Images are split back into a list from the stored string for every row, on the
            // background thread.
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              // The tag name read back here always matched 'Office' under LIKE at query time,
              // though possibly with different letter case.
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // The list holds only rows that passed the WHERE clause at the moment of this run.
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping a row still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is held until finalize, just as in the other LiveData readers.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of archived, non-trashed notes, newest first.
  @Override
  public LiveData<List<NoteModel>> getRecentNotes() {
    // Keeps rows with isArchived = 1 and isTrash = 0. Hidden notes and untagged notes are
    // included, since neither isHidden nor isTagAdded is tested.
    final String _sql = "SELECT * FROM NoteModel WHERE isArchived = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried after any change to NoteModel, including changes that only flip isArchived.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Runs on the executor whenever the LiveData is active and the table has changed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // The returned list is empty, not null, when no note is archived.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            // Reminder time is carried through as stored, with no conversion.
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            // Every note in this result reads back with isArchived true, since the query requires
            // the stored value to be 1.
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Delivered newest first by created_at.
          return _result;
        } finally {
          // Each rerun closes its own cursor here.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Frees the pooled statement only when the callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of hidden, non-trashed notes, newest first.
  @Override
  public LiveData<List<NoteModel>> getTaggedNotes() {
    // Keeps rows with isHidden = 1 and isTrash = 0. Archived notes stay in the list, since
    // isArchived is not tested.
    final String _sql = "SELECT * FROM NoteModel WHERE isHidden = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unhiding a note changes NoteModel, so the next emission leaves that note out.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // The cursor comes from the statement acquired once in the outer method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // A new list per run, sized to the number of hidden notes found.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            // Every note returned here reads back with isHidden true, because the query requires
            // the stored value to be 1.
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Ordered by creation time, newest first.
          return _result;
        } finally {
          // Only the cursor is closed; the statement is reused.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The release is deferred to finalize for the same reason as in the other readers.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of non-trashed tagged notes whose tag name is not in the given list. The
  // list values are bound once, now, so later changes to the caller's list do not affect the
  // query.
  @Override
  public LiveData<List<NoteModel>> getNotesByIds(final List<String> tagId) {
    // The SQL is assembled at call time because the number of placeholders depends on the list
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The prefix ends with an opening parenthesis, and the placeholders and closing part are
    // appended after it.
    _stringBuilder.append("SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName NOT IN  (");
    // Calling size here throws a NullPointerException if tagId is null.
    final int _inputSize = tagId.size();
    // Appends one ? per element, separated by commas. For two names this yields (?,?); for an
    // empty list it yields (), which SQLite accepts as a list matching nothing, so NOT IN keeps
    // every tagged, non-trashed note.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Closes the list and fixes the order. The full text for two names is … NOT IN  (?,?) ORDER BY
    // created_at desc.
    _stringBuilder.append(") ORDER BY created_at desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the rest of the query has no parameters.
    final int _argCount = 0 + _inputSize;
    // The pooled query object is sized for exactly that many arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument positions start at 1, so the first name goes to position 1.
    int _argIndex = 1;
    // Binds the names in list order. For ["Home", "Office"], position 1 gets "Home" and position 2
    // gets "Office".
    for (String _item : tagId) {
      // A null element is bound as NULL. Under SQL rules, NOT IN with a NULL in the list is never
      // true, so no row passes the filter in that case.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances once per element, so the last element lands on position size.
      _argIndex ++;
    }
    // The already-bound statement is reused by every rerun, so all emissions use the same excluded
    // names.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Rows with a NULL noteTagName also fail the NOT IN test when the list is non-empty, since
        // comparing NULL yields no match.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Named _item_1, distinct from the _item variable of the binding loop above.
            final NoteModel _item_1;
            _item_1 = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item_1.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item_1.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item_1.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item_1.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item_1.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item_1.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item_1.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item_1.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item_1.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item_1.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item_1.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item_1.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item_1.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item_1.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item_1.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item_1.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item_1.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item_1.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item_1.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item_1.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item_1.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item_1.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item_1.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item_1.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item_1);
          }
          // The result lists notes newest first, excluding every name bound above.
          return _result;
        } finally {
          // The cursor is closed after each run; the bound arguments stay on the statement.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing also discards the bound names along with the pooled query object.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of whole note objects, not titles alone, for non-trashed tagged notes whose
  // tag name matches 'Home'.
  @Override
  public LiveData<List<NoteModel>> getNoteTitles() {
    // Same filter shape as the other tag-name readers: isTagAdded = 1, isTrash = 0, and
    // noteTagName equal to 'Home' ignoring ASCII case.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 AND noteTagName LIKE 'Home' ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried after each change to NoteModel.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Each run reads every column of each matching row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // One model object per matching row, collected in cursor order.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            // Colour codes read as ints, as stored.
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              // The tag name read back matched 'Home' under LIKE when this run's query executed.
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Newest first by created_at.
          return _result;
        } finally {
          // Cursor closed after each run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is freed on finalize.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of every trashed note as full model objects, newest first.
  @Override
  public LiveData<List<NoteModel>> getTagCounts() {
    // Keeps rows with isTrash = 1, whatever their other flags, so hidden, archived and untagged
    // trashed notes are all included.
    final String _sql = "SELECT * FROM NoteModel WHERE isTrash = 1 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Moving a note into or out of the trash changes NoteModel and triggers a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // The cursor is opened on the background executor for each recomputation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // The list size equals the number of trashed notes at the time of the run.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            // Every note returned here reads back with isTrash true, since the query requires the
            // stored value to be 1.
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Trashed notes arrive newest first.
          return _result;
        } finally {
          // Closed per run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalize.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of all tags, newest first, re-queried whenever TagModel changes.
  @Override
  public LiveData<List<TagModel>> getAllTags() {
    // No filter, so every stored tag row is returned.
    final String _sql = "SELECT * FROM TagModel ORDER BY created_at desc";
    // No arguments to bind; the statement is reused as is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches TagModel only, so note inserts and updates never trigger this reader.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TagModel"}, false, new Callable<List<TagModel>>() {
      @Override
      public List<TagModel> call() throws Exception {
        // Reads four columns per row instead of the 25 the note readers handle.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name, as in the note readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
          final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
          // Empty when no tag exists, never null.
          final List<TagModel> _result = new ArrayList<TagModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagModel _item;
            _item = new TagModel();
            final int _tmpId;
            // Tag keys are read with getInt, like note keys.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCreatedAt;
            // Creation time is read as a long, as bindLong stored it.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpTagName;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTagName = null;
            } else {
              _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            }
            _item.setTagName(_tmpTagName);
            // tagColor is read back as a String, matching how it was bound.
            final String _tmpTagColor;
            if (_cursor.isNull(_cursorIndexOfTagColor)) {
              _tmpTagColor = null;
            } else {
              // A non-NULL colour is passed to the model exactly as stored.
              _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
            }
            _item.setTagColor(_tmpTagColor);
            _result.add(_item);
          }
          // Tags arrive newest first.
          return _result;
        } finally {
          // Closed after each run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalize.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of every non-trashed tagged note, whatever its tag name, newest first.
  @Override
  public LiveData<List<NoteModel>> getReminderNotes() {
    // Keeps rows with isTagAdded = 1 and isTrash = 0. This covers every note the single-name
    // readers return, plus those with other tag names.
    final String _sql = "SELECT * FROM NoteModel WHERE isTagAdded = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried after each change to NoteModel.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Each run maps all columns of each tagged note.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // Sized to the number of tagged, non-trashed notes.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            // Every note here reads back with isTagAdded true, since the query requires the stored
            // value to be 1.
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Newest first.
          return _result;
        } finally {
          // Closed per run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalize.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of non-trashed notes with the reminder flag set.
  @Override
  public LiveData<List<NoteModel>> getArchivedNotes() {
    // Keeps rows with isReminder = 1 and isTrash = 0. There is no ORDER BY, so row order is
    // whatever SQLite produces and may differ between runs.
    final String _sql = "SELECT * FROM NoteModel WHERE isReminder = 1 AND isTrash = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried after each change to NoteModel.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // The cursor is opened afresh on every recomputation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // Sized to the number of flagged notes.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            // noteRemindTime is passed through exactly as stored.
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            // Every note here reads back with isReminder true, since the query requires the stored
            // value to be 1.
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Callers that need a stable order must sort this list themselves.
          return _result;
        } finally {
          // Closed per run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalize.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of non-trashed notes with the sketch flag set, newest first.
  @Override
  public LiveData<List<NoteModel>> getTrashedNotes() {
    // Keeps rows with isSketch = 1 and isTrash = 0; hidden and archived notes are included.
    final String _sql = "SELECT * FROM NoteModel WHERE isSketch = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queried after each change to NoteModel.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // Each run maps all columns, including the sketch blob.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // Sized to the number of sketch notes found.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            // Every note here reads back with isSketch true, since the query requires the stored
            // value to be 1.
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              // The sketch bytes are loaded for each row, so this list's memory grows with image
              // size.
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Newest first.
          return _result;
        } finally {
          // Closed per run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released on finalize.
        _statement.release();
      }
    });
  }

  // Returns a LiveData of non-trashed notes with the favourite flag set, newest first.
  @Override
  public LiveData<List<NoteModel>> getPinnedNotes() {
    // Keeps rows with isFavourite = 1 and isTrash = 0; hidden and archived favourites are
    // included.
    final String _sql = "SELECT * FROM NoteModel WHERE isFavourite = 1 AND isTrash = 0 ORDER BY created_at desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Toggling a favourite changes NoteModel and triggers a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NoteModel"}, false, new Callable<List<NoteModel>>() {
      @Override
      public List<NoteModel> call() throws Exception {
        // A new cursor is opened for each recomputation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsSketch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSketch");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfNoteRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindTime");
          final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
          final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final int _cursorIndexOfNoteRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteRemindWeek");
          final int _cursorIndexOfNoteColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteColorCode");
          final int _cursorIndexOfNoteTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTittle");
          final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
          final int _cursorIndexOfNoteImage = CursorUtil.getColumnIndexOrThrow(_cursor, "noteImage");
          final int _cursorIndexOfNoteTTSPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTTSPath");
          final int _cursorIndexOfNoteAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAudioPath");
          final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
          final int _cursorIndexOfNoteTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagName");
          final int _cursorIndexOfNoteTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTagColor");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfSketchSignImg = CursorUtil.getColumnIndexOrThrow(_cursor, "sketchSignImg");
          final int _cursorIndexOfNoteTag = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTag");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
          final int _cursorIndexOfNoteTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTextStyle");
          final int _cursorIndexOfNoteDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "noteDisplayWeek");
          // Sized to the number of favourites found.
          final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NoteModel _item;
            _item = new NoteModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsSketch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSketch);
            _tmpIsSketch = _tmp != 0;
            _item.setSketch(_tmpIsSketch);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpNoteRemindTime;
            _tmpNoteRemindTime = _cursor.getLong(_cursorIndexOfNoteRemindTime);
            _item.setNoteRemindTime(_tmpNoteRemindTime);
            final boolean _tmpIsWeek;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsWeek);
            _tmpIsWeek = _tmp_1 != 0;
            _item.setWeek(_tmpIsWeek);
            final boolean _tmpIsReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReminder);
            _tmpIsReminder = _tmp_2 != 0;
            _item.setReminder(_tmpIsReminder);
            final boolean _tmpIsRepeat;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_3 != 0;
            _item.setRepeat(_tmpIsRepeat);
            final String _tmpNoteRemindWeek;
            if (_cursor.isNull(_cursorIndexOfNoteRemindWeek)) {
              _tmpNoteRemindWeek = null;
            } else {
              _tmpNoteRemindWeek = _cursor.getString(_cursorIndexOfNoteRemindWeek);
            }
            _item.setNoteRemindWeek(_tmpNoteRemindWeek);
            final int _tmpNoteColorCode;
            _tmpNoteColorCode = _cursor.getInt(_cursorIndexOfNoteColorCode);
            _item.setNoteColorCode(_tmpNoteColorCode);
            final String _tmpNoteTittle;
            if (_cursor.isNull(_cursorIndexOfNoteTittle)) {
              _tmpNoteTittle = null;
            } else {
              _tmpNoteTittle = _cursor.getString(_cursorIndexOfNoteTittle);
            }
            _item.setNoteTittle(_tmpNoteTittle);
            final String _tmpNoteText;
            if (_cursor.isNull(_cursorIndexOfNoteText)) {
              _tmpNoteText = null;
            } else {
              _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
            }
            _item.setNoteText(_tmpNoteText);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNoteImage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfNoteImage);
            }
            final List<String> _tmpNoteImage;
            _tmpNoteImage = __converter.splitList(_tmp_4);
            _item.setNoteImage(_tmpNoteImage);
            final String _tmpNoteTTSPath;
            if (_cursor.isNull(_cursorIndexOfNoteTTSPath)) {
              _tmpNoteTTSPath = null;
            } else {
              _tmpNoteTTSPath = _cursor.getString(_cursorIndexOfNoteTTSPath);
            }
            _item.setNoteTTSPath(_tmpNoteTTSPath);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNoteAudioPath)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfNoteAudioPath);
            }
            final List<String> _tmpNoteAudioPath;
            _tmpNoteAudioPath = __converter.splitList(_tmp_5);
            _item.setNoteAudioPath(_tmpNoteAudioPath);
            final boolean _tmpIsTagAdded;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTagAdded);
            _tmpIsTagAdded = _tmp_6 != 0;
            _item.setTagAdded(_tmpIsTagAdded);
            final String _tmpNoteTagName;
            if (_cursor.isNull(_cursorIndexOfNoteTagName)) {
              _tmpNoteTagName = null;
            } else {
              _tmpNoteTagName = _cursor.getString(_cursorIndexOfNoteTagName);
            }
            _item.setNoteTagName(_tmpNoteTagName);
            final Integer _tmpNoteTagColor;
            if (_cursor.isNull(_cursorIndexOfNoteTagColor)) {
              _tmpNoteTagColor = null;
            } else {
              _tmpNoteTagColor = _cursor.getInt(_cursorIndexOfNoteTagColor);
            }
            _item.setNoteTagColor(_tmpNoteTagColor);
            final boolean _tmpIsFavourite;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFavourite);
            // Every note here reads back with isFavourite true, since the query requires the
            // stored value to be 1.
            _tmpIsFavourite = _tmp_7 != 0;
            _item.setFavourite(_tmpIsFavourite);
            final byte[] _tmpSketchSignImg;
            if (_cursor.isNull(_cursorIndexOfSketchSignImg)) {
              _tmpSketchSignImg = null;
            } else {
              _tmpSketchSignImg = _cursor.getBlob(_cursorIndexOfSketchSignImg);
            }
            _item.setSketchSignImg(_tmpSketchSignImg);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNoteTag)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfNoteTag);
            }
            final List<String> _tmpNoteTag;
            _tmpNoteTag = __converter.splitList(_tmp_8);
            _item.setNoteTag(_tmpNoteTag);
            final boolean _tmpIsHidden;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_9 != 0;
            _item.setHidden(_tmpIsHidden);
            final boolean _tmpIsArchived;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_10 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsTrash;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsTrash);
            _tmpIsTrash = _tmp_11 != 0;
            _item.setTrash(_tmpIsTrash);
            final String _tmpNoteTextStyle;
            if (_cursor.isNull(_cursorIndexOfNoteTextStyle)) {
              _tmpNoteTextStyle = null;
            } else {
              _tmpNoteTextStyle = _cursor.getString(_cursorIndexOfNoteTextStyle);
            }
            _item.setNoteTextStyle(_tmpNoteTextStyle);
            final String _tmpNoteDisplayWeek;
            if (_cursor.isNull(_cursorIndexOfNoteDisplayWeek)) {
              _tmpNoteDisplayWeek = null;
            } else {
              _tmpNoteDisplayWeek = _cursor.getString(_cursorIndexOfNoteDisplayWeek);
            }
            _item.setNoteDisplayWeek(_tmpNoteDisplayWeek);
            _result.add(_item);
          }
          // Favourites arrive newest first.
          return _result;
        } finally {
          // Closed after each run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Frees the pooled statement once the callable is finalized.
        _statement.release();
      }
    });
  }
}
