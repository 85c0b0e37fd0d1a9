/*
 * Maps TaskModel and TagModel objects to and from the SQLite tables `TaskModel` and `TagModel`
 * through a RoomDatabase, implementing TaskDaoAccess. The constructor builds an insertion, a
 * deletion and an update adapter for each entity. Each adapter pairs one SQL statement with a bind
 * method that copies the entity's fields into numbered placeholders, and each write method wraps
 * one adapter call in its own transaction. Reads turn every cursor row back into a new model
 * column by column, and the list-valued columns pass through one shared StringListConverter in
 * both directions. getAllTasks queries once on the calling thread; the other reads return LiveData
 * that re-runs a prepared query whenever the watched table changes.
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

import com.galrifen.calendar.notes.model.TagModel;
import com.galrifen.calendar.notes.model.TaskModel;
import com.galrifen.calendar.notes.utils.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Beyond the adapters and converter created in the constructor, the class keeps no mutable state.
 * Every read method acquires its own RoomSQLiteQuery on each call, so two callers of the same read
 * never share a statement. All writes, by contrast, go through the same six adapter instances held
 * in the fields below.
 */
public final class TaskDaoAccess_Impl implements TaskDaoAccess {
    /**
     * All adapters, transactions and queries in this class use this one database. The LiveData
     * reads register with its InvalidationTracker, so a write made through this database to a
     * watched table makes those reads run their queries again.
     */
    public final RoomDatabase __db;

    /**
     * Writes one complete TaskModel row with INSERT OR ABORT. Only insertTask uses it, and
     * insertTask returns the new row id that this adapter reports.
     */
    public final EntityInsertionAdapter<TaskModel> __insertionAdapterOfTaskModel;

    /**
     * Tag counterpart of the task insertion adapter, used only by insertTag. Its four placeholders
     * carry id, created_at, tagName and tagColor in that order.
     */
    public final EntityInsertionAdapter<TagModel> __insertionAdapterOfTagModel;

    /**
     * Deletes a task by primary key alone. Its bind reads only getId(), so the other fields of the
     * passed model do not have to match the stored row.
     */
    public final EntityDeletionOrUpdateAdapter<TaskModel> __deletionAdapterOfTaskModel;

    /**
     * Tag counterpart of the task deletion adapter, also keyed only on id. deleteTag is its only
     * caller.
     */
    public final EntityDeletionOrUpdateAdapter<TagModel> __deletionAdapterOfTagModel;

    /**
     * Rewrites all 22 task columns of the row whose id matches. Its bind fills 23 placeholders,
     * and the last one is the key in the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<TaskModel> __updateAdapterOfTaskModel;

    /**
     * Rewrites the four TagModel columns of the row whose id matches. The fifth placeholder holds
     * the key for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<TagModel> __updateAdapterOfTagModel;

    /**
     * Every bind and every cursor read in this class uses this one converter instance. joinList
     * turns the List<String> fields for taskTextList, taskAudioPath, checkBox and taskTag into one
     * string each, and splitList turns such a string back into a list. Whatever format joinList
     * writes, splitList has to read back, or a task that is stored and reloaded would come back
     * with different lists.
     */
    public final StringListConverter __stringListConverter = new StringListConverter();

    /**
     * Builds all six adapters up front. No SQL is run here; each adapter only holds its SQL text
     * and binding code until a write method calls it. Each adapter is an anonymous subclass:
     * createQuery supplies the SQL, and bind fills the placeholders in the same order as the
     * column list in that SQL.
     */
    public TaskDaoAccess_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter takes __db so that its statement is prepared on the same database the
        // transactions in the write methods open.
        this.__insertionAdapterOfTaskModel = new EntityInsertionAdapter<TaskModel>(__db) {
            @Override
            public String createQuery() {
                // The nullif(?, 0) around the id makes SQLite store NULL in the key column when
                // the bound id is 0, so the database assigns the id itself. For example, a new
                // task with id 0 gets an id from the database, while a task with id 15 is stored
                // under 15. Because of OR ABORT, a clash on 15 or any other constraint failure
                // ends in an exception rather than a replaced row.
                return "INSERT OR ABORT INTO `TaskModel` (`id`,`created_at`,`taskRemindTime`,`isWeek`,`isReminder`,`isRepeat`,`taskRemindWeek`,`taskColorCode`,`taskTittle`,`taskTextList`,`taskAudioPath`,`checkBox`,`isTagAdded`,`taskTagName`,`taskTagColor`,`isFavourite`,`taskTag`,`isHidden`,`isArchived`,`isTrash`,`taskTextStyle`,`taskDisplayWeek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskModel value) {
                // Placeholder numbers must follow the column list in createQuery exactly: 1 is id,
                // 2 is created_at, and so on up to 22 for taskDisplayWeek. If a column moves in
                // the SQL but the numbers here are not changed, values land in the wrong columns
                // without any error, because SQLite checks column types only loosely.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreatedAt());
                stmt.bindLong(3, value.getTaskRemindTime());
                final int _tmp;
                // Booleans are stored as integers, 1 for true and 0 for false. The read methods
                // treat any non-zero value as true, so every value written here reads back as the
                // same boolean.
                _tmp = value.isWeek() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isReminder() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRepeat() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                // Nullable strings go through bindNull rather than bindString, because bindString
                // cannot take null. The reads check isNull and restore null, so a missing
                // taskRemindWeek comes back as null rather than as some other string.
                if (value.getTaskRemindWeek() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTaskRemindWeek());
                }
                stmt.bindLong(8, value.getTaskColorCode());
                if (value.getTaskTittle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTaskTittle());
                }
                // The shared converter flattens the list into one string before binding. If
                // joinList returns null, the column is set to NULL, and the reads later pass that
                // null to splitList.
                final String _tmp_3 = __stringListConverter.joinList(value.getTaskTextList());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                final String _tmp_4 = __stringListConverter.joinList(value.getTaskAudioPath());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                final String _tmp_5 = __stringListConverter.joinList(value.getCheckBox());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_5);
                }
                final int _tmp_6;
                _tmp_6 = value.isTagAdded() ? 1 : 0;
                stmt.bindLong(13, _tmp_6);
                if (value.getTaskTagName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTaskTagName());
                }
                // getTaskTagColor is checked for null before bindLong, so it returns a boxed
                // number here. A null colour becomes SQL NULL and reads back as a null Integer.
                // Any other value is unboxed and widened to long for binding.
                if (value.getTaskTagColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getTaskTagColor());
                }
                final int _tmp_7;
                _tmp_7 = value.isFavourite() ? 1 : 0;
                stmt.bindLong(16, _tmp_7);
                final String _tmp_8 = __stringListConverter.joinList(value.getTaskTag());
                if (_tmp_8 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_8);
                }
                final int _tmp_9;
                _tmp_9 = value.isHidden() ? 1 : 0;
                stmt.bindLong(18, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isArchived() ? 1 : 0;
                stmt.bindLong(19, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isTrash() ? 1 : 0;
                stmt.bindLong(20, _tmp_11);
                if (value.getTaskTextStyle() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTaskTextStyle());
                }
                // This is the last of the 22 placeholders. The number of binds must equal the
                // number of question marks in createQuery: one inside nullif plus 21 plain ones.
                if (value.getTaskDisplayWeek() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTaskDisplayWeek());
                }
            }
        };
        // Built on the same database as the task adapters, so tag writes run inside the
        // transactions that insertTag opens on __db.
        this.__insertionAdapterOfTagModel = new EntityInsertionAdapter<TagModel>(__db) {
            @Override
            public String createQuery() {
                // Follows the same nullif rule as the task insert: a TagModel with id 0 gets an id
                // from the database, and any other id is inserted as given and aborts if it is
                // already taken.
                return "INSERT OR ABORT INTO `TagModel` (`id`,`created_at`,`tagName`,`tagColor`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagModel value) {
                // Positions 1 and 2 are bound unconditionally, so id and created_at are never NULL
                // when written through this adapter, whatever the model holds.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreatedAt());
                if (value.getTagName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTagName());
                }
                // tagColor is a string column here and is bound with bindString, whereas the task
                // adapters bind taskTagColor with bindLong. A tag's colour and a task's copy of it
                // are therefore stored in different forms.
                if (value.getTagColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTagColor());
                }
            }
        };
        // Task deletion adapter. Its single placeholder is the id in the WHERE clause.
        this.__deletionAdapterOfTaskModel = new EntityDeletionOrUpdateAdapter<TaskModel>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id only. A model built with nothing but the right id removes
                // the row, and a model whose id matches no row deletes nothing and raises no
                // error.
                return "DELETE FROM `TaskModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskModel value) {
                // The only bind in this adapter. Changing which field identifies the row means
                // changing both this line and the WHERE clause above.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__deletionAdapterOfTagModel = new EntityDeletionOrUpdateAdapter<TagModel>(__db) {
            @Override
            public String createQuery() {
                // Tag deletion keyed on id. It does not cascade to tasks in this code; any rule
                // that removes related rows would have to come from the table definition.
                return "DELETE FROM `TagModel` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagModel value) {
                // Only the key is bound, so the tagName and tagColor of the passed model play no
                // part in choosing the row.
                stmt.bindLong(1, value.getId());
            }
        };
        // Task update adapter. Its bind sends every field of the model, so a partly filled model
        // overwrites stored values with whatever it holds.
        this.__updateAdapterOfTaskModel = new EntityDeletionOrUpdateAdapter<TaskModel>(__db) {
            @Override
            public String createQuery() {
                // Both the SET list and the WHERE clause use id, and bind gives them the same
                // getId() value, so the key never changes and only the row that already has that
                // id is touched. For example, a model with id 7 produces SET `id` = 7, ... WHERE
                // `id` = 7. If no row has id 7, nothing is written and no row is created.
                return "UPDATE OR ABORT `TaskModel` SET `id` = ?,`created_at` = ?,`taskRemindTime` = ?,`isWeek` = ?,`isReminder` = ?,`isRepeat` = ?,`taskRemindWeek` = ?,`taskColorCode` = ?,`taskTittle` = ?,`taskTextList` = ?,`taskAudioPath` = ?,`checkBox` = ?,`isTagAdded` = ?,`taskTagName` = ?,`taskTagColor` = ?,`isFavourite` = ?,`taskTag` = ?,`isHidden` = ?,`isArchived` = ?,`isTrash` = ?,`taskTextStyle` = ?,`taskDisplayWeek` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskModel value) {
                // Positions 1 to 22 repeat the insert binding exactly. A column added to the task
                // insert must be added here at the same position, and the WHERE placeholder then
                // moves up by one.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreatedAt());
                stmt.bindLong(3, value.getTaskRemindTime());
                final int _tmp;
                _tmp = value.isWeek() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isReminder() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRepeat() ? 1 : 0;
                stmt.bindLong(6, _tmp_2);
                if (value.getTaskRemindWeek() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTaskRemindWeek());
                }
                stmt.bindLong(8, value.getTaskColorCode());
                if (value.getTaskTittle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTaskTittle());
                }
                final String _tmp_3 = __stringListConverter.joinList(value.getTaskTextList());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                final String _tmp_4 = __stringListConverter.joinList(value.getTaskAudioPath());
                if (_tmp_4 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_4);
                }
                final String _tmp_5 = __stringListConverter.joinList(value.getCheckBox());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_5);
                }
                final int _tmp_6;
                _tmp_6 = value.isTagAdded() ? 1 : 0;
                stmt.bindLong(13, _tmp_6);
                if (value.getTaskTagName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTaskTagName());
                }
                if (value.getTaskTagColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getTaskTagColor());
                }
                final int _tmp_7;
                _tmp_7 = value.isFavourite() ? 1 : 0;
                stmt.bindLong(16, _tmp_7);
                final String _tmp_8 = __stringListConverter.joinList(value.getTaskTag());
                if (_tmp_8 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_8);
                }
                final int _tmp_9;
                _tmp_9 = value.isHidden() ? 1 : 0;
                stmt.bindLong(18, _tmp_9);
                final int _tmp_10;
                _tmp_10 = value.isArchived() ? 1 : 0;
                stmt.bindLong(19, _tmp_10);
                final int _tmp_11;
                _tmp_11 = value.isTrash() ? 1 : 0;
                stmt.bindLong(20, _tmp_11);
                if (value.getTaskTextStyle() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTaskTextStyle());
                }
                if (value.getTaskDisplayWeek() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTaskDisplayWeek());
                }
                // Placeholder 23 is the key in WHERE `id` = ?. It reads getId() again, so it
                // always equals position 1.
                stmt.bindLong(23, value.getId());
            }
        };
        // Tag update adapter. Like the task update, it writes every column of the entity.
        this.__updateAdapterOfTagModel = new EntityDeletionOrUpdateAdapter<TagModel>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: the four SET values in column order, then the key for the
                // WHERE clause at position 5.
                return "UPDATE OR ABORT `TagModel` SET `id` = ?,`created_at` = ?,`tagName` = ?,`tagColor` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TagModel value) {
                // As in the insert, id and created_at are bound without a null check, while
                // tagName and tagColor may be written as NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreatedAt());
                if (value.getTagName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTagName());
                }
                if (value.getTagColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTagColor());
                }
                // Binding the key last ties position 5 to the WHERE clause. No row inserted
                // through the tag insertion adapter can have id 0, since nullif replaces 0 with an
                // id the database assigns. An update with id 0 therefore matches none of those
                // rows.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Tells Room that this DAO needs no type converter instances from the database builder. The
     * only converter it uses is created directly in the __stringListConverter field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs a single insert inside its own transaction and returns the row id SQLite reports for
     * the new row. The model's id field is not changed. A caller that inserted a model with id 0
     * must use the returned value to refer to the stored row.
     */
    @Override
    public Long insertTask(final TaskModel model) {
        // Throws if the calling thread is already inside a suspending Room transaction, so
        // blocking and suspending transactions are never mixed on one thread.
        __db.assertNotSuspendingTransaction();
        // The insert is committed only if setTransactionSuccessful is reached. If
        // insertAndReturnId throws, for example on an OR ABORT constraint failure, the finally
        // block ends the transaction without that mark and the insert is rolled back.
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the model through the adapter's bind method, executes the
            // INSERT and returns the new row id as a long, which is boxed into the Long result.
            long _result = __insertionAdapterOfTaskModel.insertAndReturnId(model);
            // Marking success must come after the insert returns and before endTransaction. If it
            // were moved into the finally block, a failed insert would be committed.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs whether the insert succeeded or threw, so the transaction opened above is never
            // left open on this connection.
            __db.endTransaction();
        }
    }

    /**
     * Tag version of insertTask, with the same transaction steps. The TagModel's id is also left
     * as passed, and the returned value is the stored row's id.
     */
    @Override
    public Long insertTag(final TagModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If tagName or tagColor is null, NULL is stored. Only a constraint failure makes this
            // call throw and roll back.
            long _result = __insertionAdapterOfTagModel.insertAndReturnId(model);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the task row whose id equals model.getId() inside a transaction. handle returns the
     * number of deleted rows, but this method discards it, so callers cannot tell whether any row
     * matched.
     */
    @Override
    public void deleteTask(final TaskModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id and runs DELETE once. An id with no matching row affects zero
            // rows and does not throw.
            __deletionAdapterOfTaskModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites every column of the row that has the model's id, using the update adapter. All 22
     * columns are bound, so fields left unset on the model overwrite stored values too. A model
     * whose id is not stored yet changes nothing, because UPDATE never inserts.
     */
    @Override
    public void updateTask(final TaskModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the new values break a constraint, UPDATE OR ABORT throws here, and the finally
            // block rolls the transaction back, leaving the row as it was.
            __updateAdapterOfTaskModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same pattern for tags: all four columns of the row with the model's id are rewritten in one
     * transaction. The number of updated rows is not returned.
     */
    @Override
    public void updateTag(final TagModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The task table is not touched. Tasks keep their own taskTagName and taskTagColor
            // values, so renaming a tag here leaves existing tasks with the old name.
            __updateAdapterOfTagModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the tag row by id only. This method does not touch TaskModel, so tasks that named
     * the deleted tag keep their taskTagName and taskTagColor values.
     */
    @Override
    public void deleteTag(final TagModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE with the bound id. Because the commit comes only after it
            // returns, an exception leaves the tag in place.
            __deletionAdapterOfTagModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads, once and on the calling thread, every task whose isHidden, isArchived and isTrash
     * flags are all 0, with the largest created_at first. Unlike the other task reads it returns a
     * plain List, so later table changes are not reflected; call it again to refresh. An empty
     * table yields an empty list, not null.
     */
    @Override
    public List<TaskModel> getAllTasks() {
        // All three flags must be 0. For example, a task with isHidden = 0, isArchived = 1 and
        // isTrash = 0 is left out. Among the remaining rows, one with created_at 1700 comes before
        // one with created_at 1600.
        final String _sql = "SELECT * FROM TaskModel WHERE isHidden = 0 AND isArchived = 0 AND isTrash = 0 ORDER BY created_at desc";
        // The query has no parameters, so acquire is asked for 0 argument slots. The statement
        // comes from Room's shared pool and must be handed back through release, which the finally
        // block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Applies the same thread check as the writes, so this blocking read is never issued from
        // inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the cursor is returned as SQLite produced it rather than copied
        // into memory first. It stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than once per row.
            // getColumnIndexOrThrow throws if a name is absent, so renaming a column without
            // updating these names fails at the first read instead of returning wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
            final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
            final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
            final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
            final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
            final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
            final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
            final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
            final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
            final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
            final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
            final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
            final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
            final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
            final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
            // getCount sizes the list to the number of matching rows before it is filled. Zero
            // rows give an empty list.
            final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
            // The cursor starts before the first row, and moveToNext returns false after the last
            // one, so each row is visited exactly once.
            while (_cursor.moveToNext()) {
                final TaskModel _item;
                _item = new TaskModel();
                // The id is read with getInt and the timestamps with getLong, to match the
                // setters' types. Each row gets a new TaskModel, so the returned objects share no
                // state with each other or with the cursor.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                final boolean _tmp;
                // Any non-zero stored integer becomes true, so 1, and any other non-zero value,
                // reads as set.
                _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                _item.setWeek(_tmp);
                final boolean _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                _item.setReminder(_tmp_1);
                final boolean _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                _item.setRepeat(_tmp_2);
                final String _tmp_3;
                // isNull is checked first because the result of getString on a NULL column is left
                // to the cursor implementation. The check makes a stored NULL come back as Java
                // null on every cursor.
                if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                }
                _item.setTaskRemindWeek(_tmp_3);
                _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                }
                _item.setTaskTittle(_tmp_4);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                }
                final List<String> _tmp_6;
                // splitList receives the raw column string, which is null when the column is NULL.
                // Whatever the converter returns for that input is stored on the model unchanged.
                _tmp_6 = __stringListConverter.splitList(_tmp_5);
                _item.setTaskTextList(_tmp_6);
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                }
                final List<String> _tmp_8;
                _tmp_8 = __stringListConverter.splitList(_tmp_7);
                _item.setTaskAudioPath(_tmp_8);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                }
                final List<String> _tmp_10;
                _tmp_10 = __stringListConverter.splitList(_tmp_9);
                _item.setCheckBox(_tmp_10);
                final boolean _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                _item.setTagAdded(_tmp_11);
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                }
                _item.setTaskTagName(_tmp_12);
                final Integer _tmp_13;
                // taskTagColor is read into an Integer so that SQL NULL stays null. getInt is
                // called only for non-NULL values, because its result for NULL depends on the
                // cursor implementation.
                if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                }
                _item.setTaskTagColor(_tmp_13);
                final boolean _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                _item.setFavourite(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                }
                final List<String> _tmp_16;
                _tmp_16 = __stringListConverter.splitList(_tmp_15);
                _item.setTaskTag(_tmp_16);
                final boolean _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                _item.setHidden(_tmp_17);
                final boolean _tmp_18;
                _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                _item.setArchived(_tmp_18);
                final boolean _tmp_19;
                _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                _item.setTrash(_tmp_19);
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                }
                _item.setTaskTextStyle(_tmp_20);
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                }
                _item.setTaskDisplayWeek(_tmp_21);
                // Rows are appended in cursor order, so the list keeps the created_at descending
                // order from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released in finally, so both are freed even
            // when a column lookup throws. The statement is released here because nothing uses it
            // after this method returns; the LiveData reads keep theirs.
            _cursor.close();
            // release hands the RoomSQLiteQuery back to Room's pool. It must not be used
            // afterward, since another query may take it over.
            _statement.release();
        }
    }

    /**
     * Returns every tag, largest created_at first, as LiveData that recomputes the whole list
     * whenever the TagModel table changes. No rows are read here: the query runs when the LiveData
     * gains an active observer and again after each change to TagModel.
     */
    @Override
    public LiveData<List<TagModel>> getAllTags() {
        // There is no filter, so every stored tag is returned, and with no WHERE clause there are
        // no arguments to bind.
        final String _sql = "SELECT * FROM TagModel ORDER BY created_at desc";
        // The statement is acquired once here and reused by every recomputation of the LiveData.
        // That is why it is released only in finalize and not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the TagModel table is watched, so changes to TaskModel do not recompute the tag
        // list. inTransaction is false, so each run of the callable is a plain query with no
        // enclosing transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TagModel"}, false, new Callable<List<TagModel>>() {
            @Override
            public List<TagModel> call() throws Exception {
                // Runs on Room's query executor each time the LiveData recomputes, not on the
                // thread that called getAllTags. The same _statement is executed on every run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
                    final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
                    // Each recomputation builds a new list, so observers receive a new object
                    // rather than a list changed in place.
                    final List<TagModel> _result = new ArrayList<TagModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TagModel _item;
                        _item = new TagModel();
                        // The id is read as an int while the adapters bind it as a long,
                        // consistent with the other reads in this class.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTagName)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTagName);
                        }
                        _item.setTagName(_tmp);
                        final String _tmp_1;
                        // tagColor is read with getString, matching the insertion and update
                        // adapters, which bind it as a string.
                        if (_cursor.isNull(_cursorIndexOfTagColor)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTagColor);
                        }
                        _item.setTagColor(_tmp_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The statement has to stay acquired
                    // for the next recomputation.
                    _cursor.close();
                }
            }

            // Releases the shared statement when the callable is finalized by the garbage
            // collector, after the LiveData that holds it is no longer referenced. Java sets no
            // time at which finalize runs, so the pooled query stays held until then.
            @Override
            public void finalize() {
                // After this call the statement may be reused by another query, so call() must not
                // run again once finalization has begun.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of tasks whose isReminder flag is 1 and whose isTrash is 0. The isArchived
     * column plays no part in this filter. The SQL has no ORDER BY, so SQLite promises no
     * particular order for the list.
     */
    @Override
    public LiveData<List<TaskModel>> getArchivedTasks() {
        // Example: a task with isReminder = 1 and isTrash = 1 is excluded. A task with isReminder
        // = 1, isTrash = 0 and isArchived = 0 is included.
        final String _sql = "SELECT * FROM TaskModel WHERE isReminder = 1 AND isTrash = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only TaskModel is watched, and at table level, so any insert, update or delete of any
        // task recomputes this list, even a change to a task outside the filter.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // This block of index lookups is repeated in every task query below. A name
                    // here that the table lacks makes the first recomputation throw on the query
                    // executor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    // Sized from getCount, so when nothing matches, observers get an empty,
                    // non-null list.
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        // List columns go through the same converter instance the adapters used to
                        // write them, which keeps the stored and read formats consistent.
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, while the pooled statement stays held
                    // for the next recomputation.
                    _cursor.close();
                }
            }

            // Each call to getArchivedTasks acquired its own statement, so each returned LiveData
            // releases its own statement here, once, when its callable is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of tasks that have isTagAdded = 1, are not trashed, and whose taskTagName
     * equals none of the strings in tagList. tagList is compared against tag names, not ids. The
     * IN list gets one placeholder per element, so the SQL text depends on the list size.
     */
    @Override
    public LiveData<List<TaskModel>> getTasksByIds(List<String> tagList) {
        // The SQL is put together at call time because the number of ? placeholders equals
        // tagList.size().
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Rows whose taskTagName matches an entry are excluded. A NULL taskTagName never satisfies
        // NOT IN against a non-empty list, so such rows are left out as well.
        _stringBuilder.append("SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName NOT IN  (");
        // A null tagList throws NullPointerException here, before any statement is acquired.
        final int _inputSize = tagList.size();
        // appendPlaceholders writes size question marks separated by commas. For example, a list
        // of 3 names gives (?,?,?). An empty list gives (), which SQLite accepts; NOT IN an empty
        // list is true, so every tagged, untrashed task is returned.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Sorting happens after the exclusion, with the largest created_at first.
        _stringBuilder.append(") ORDER BY created_at desc");
        final String _sql = _stringBuilder.toString();
        // There is one argument per list element and no others, since the rest of the SQL is fixed
        // text. acquire needs this count to size its argument slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite argument positions start at 1, so the first list element goes to placeholder 1.
        int _argIndex = 1;
        // The values are bound now, once. Later changes to the caller's tagList do not change what
        // this LiveData queries; a different exclusion list needs a new call.
        for (String _item : tagList) {
            // A null element is bound as SQL NULL. Under SQL's three-valued logic, taskTagName NOT
            // IN (..., NULL) is never true, so a single null in tagList makes the query return no
            // rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // Advancing the index after each element keeps positions 1..n in list order. For
            // example, ["Home", null] binds position 1 to Home and position 2 to NULL.
            _argIndex ++;
        }
        // Every recomputation reuses the statement bound above, so the exclusion list stays fixed
        // for the life of this LiveData, while any TaskModel write still triggers a re-run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                // Executes the bound statement unchanged; no argument is bound again on later
                // runs.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    // The list is rebuilt on every run, so a task whose tag name changes through
                    // updateTask moves into or out of the result on the next recomputation.
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item_1;
                        _item_1 = new TaskModel();
                        // The loop variable is a new TaskModel per row, filled in the same column
                        // order the adapters bind, so a task read here can be passed back to
                        // updateTask with every column intact.
                        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
                        _item_1.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item_1.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item_1.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item_1.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item_1.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item_1.setTaskRemindWeek(_tmp_3);
                        _item_1.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item_1.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item_1.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item_1.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item_1.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item_1.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item_1.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item_1.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item_1.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item_1.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item_1.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item_1.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item_1.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item_1.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item_1.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement, together with the tag names bound to it, once the
                // callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of every task whose isTrash flag is 1, largest created_at first. No other
     * flag is checked, so trashed tasks that are also hidden or archived appear here too. It is
     * the only task read in this class that selects isTrash = 1 rather than excluding it.
     */
    @Override
    public LiveData<List<TaskModel>> getCompletedTasks() {
        // Example: a task with isTrash = 1 and isHidden = 1 is listed. A task with isTrash = 0 is
        // not, whatever its other flags.
        final String _sql = "SELECT * FROM TaskModel WHERE isTrash = 1 ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Recomputes on any TaskModel change, including updateTask calls that set or clear
        // isTrash, so a task moves into or out of this list when its row is rewritten.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    // Observers get an empty list rather than null when no task is trashed.
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        // Every column the adapters write is restored on the model below, so a
                        // task taken from this list can be passed to updateTask, for example to
                        // clear isTrash, without losing other columns.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        // isTrash is read back like the other flags even though the query requires
                        // it to be 1, so every model in this list has isTrash set to true.
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // As with the other reads, this query's statement is released only on
                // finalization.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of tagged, untrashed tasks whose taskTagName matches 'Home' under LIKE,
     * largest created_at first. The pattern has no % or _ wildcards, so LIKE here works as an
     * equality test that ignores the case of ASCII letters.
     */
    @Override
    public LiveData<List<TaskModel>> getPendingTasks() {
        // Example: taskTagName values 'Home' and 'HOME' both match, while 'Homework' does not. A
        // row with isTagAdded = 0 is excluded even if its tag name is 'Home'.
        final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName LIKE 'Home' ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tag name is written into the SQL text, so no arguments are bound and the statement
        // is acquired with 0 slots.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        // The row-to-model mapping below is the same in every task read of this
                        // class. Changing a setter or a column here means changing it in all of
                        // them, and in both task adapters.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            // getInt is applied only after the null check, so a stored colour of 0
                            // and a missing colour stay distinct: 0 reads as 0 and NULL as null.
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement for the 'Home' query when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of untrashed tasks whose isFavourite flag is 1, largest created_at first.
     * No reminder time or date comparison is part of the filter.
     */
    @Override
    public LiveData<List<TaskModel>> getOverdueTasks() {
        // Example: isFavourite = 1 with isTrash = 0 is listed, while isFavourite = 1 with isTrash
        // = 1 is not. taskRemindTime affects neither case.
        final String _sql = "SELECT * FROM TaskModel WHERE isFavourite = 1 AND isTrash = 0 ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any write to TaskModel recomputes the list, so toggling isFavourite through updateTask
        // adds the task or removes it on the next run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // If TaskModel lacks any of these columns, the callable throws during
                    // recomputation on the query executor, not on the thread that called
                    // getOverdueTasks.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        // isFavourite is restored from the row even though the filter requires it
                        // to be 1, which keeps the model complete for later updateTask calls.
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement of this favourite query only when the callable is
                // finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of full task rows, not a number: every untrashed task with isTagAdded = 1,
     * largest created_at first. Any count has to be taken from the list's size by the observer.
     */
    @Override
    public LiveData<List<TaskModel>> getTaskCount() {
        // Selects the same rows, in the same order, as getTasksByIds with an empty tagList, but as
        // fixed SQL with no arguments.
        final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Recomputes on every TaskModel change, so a size taken from the list follows inserts,
        // deletes and flag changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    // Each matching row becomes a full TaskModel with all four list columns split,
                    // so the work per recomputation grows with the number of tagged tasks even
                    // when only their number is used.
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // This query's statement is released only when the callable is finalized, not
                // after each recomputation.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of tagged, untrashed tasks whose taskTagName matches 'Events' under LIKE,
     * largest created_at first. No date column is compared, so the current day plays no part in
     * the result.
     */
    @Override
    public LiveData<List<TaskModel>> getTodayTasks() {
        // The match ignores the case of ASCII letters, so 'events' and 'EVENTS' qualify. A NULL
        // taskTagName never matches LIKE, so untagged rows drop out even if isTagAdded is 1.
        final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName LIKE 'Events' ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // No arguments are bound, and the statement is acquired once and reused by every
        // recomputation of this LiveData.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        // For every row here, taskTagName matches 'Events' apart from letter case,
                        // but it is still read from the cursor so that the stored spelling is
                        // kept.
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the 'Events' statement when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of untrashed tasks whose isHidden flag is 1, largest created_at first. No
     * reminder time is compared. Every task listed here is one that getAllTasks leaves out.
     */
    @Override
    public LiveData<List<TaskModel>> getUpcomingTasks() {
        // Example: a task with isHidden = 1, isArchived = 1 and isTrash = 0 is listed, because
        // isArchived is not checked. One with isHidden = 1 and isTrash = 1 is not.
        final String _sql = "SELECT * FROM TaskModel WHERE isHidden = 1 AND isTrash = 0 ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching TaskModel means that clearing isHidden through updateTask removes the task from
        // this list on the next recomputation.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        // isHidden reads as true for every row in this list, because the query
                        // requires the stored value to be 1.
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the statement of this isHidden query when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of untrashed tasks whose isArchived flag is 1, largest created_at first.
     * isFavourite is not part of this filter; getOverdueTasks is the read that selects on that
     * flag.
     */
    @Override
    public LiveData<List<TaskModel>> getStarredTasks() {
        // Example: isArchived = 1 with isTrash = 0 is listed whatever isHidden holds, while
        // isArchived = 1 with isTrash = 1 is left out.
        final String _sql = "SELECT * FROM TaskModel WHERE isArchived = 1 AND isTrash = 0 ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any TaskModel write recomputes the list, so archiving a task through updateTask makes it
        // appear here on the next run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        // isArchived is read like the other flags, so every model in this list
                        // reports it as true.
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the isArchived statement only when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of tagged, untrashed tasks whose taskTagName matches 'Inspirational' under
     * LIKE, largest created_at first. The rows are full tasks, not notes alone.
     */
    @Override
    public LiveData<List<TaskModel>> getTaskNotes() {
        // Example: 'inspirational' matches because LIKE ignores the case of ASCII letters, while
        // 'Inspirational quotes' does not, because the pattern has no wildcard.
        final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName LIKE 'Inspirational' ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tag name is fixed in the SQL, so no argument is bound; each call still acquires a
        // separate statement and returns a separate LiveData.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the 'Inspirational' statement when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Returns LiveData of full task rows, not just titles: tagged, untrashed tasks whose
     * taskTagName matches 'Office' under LIKE, largest created_at first.
     */
    @Override
    public LiveData<List<TaskModel>> getTaskTitles() {
        // The doubled space before LIKE makes no difference to SQLite. The filter matches 'Office'
        // in any ASCII letter case and never matches a NULL tag name.
        final String _sql = "SELECT * FROM TaskModel WHERE isTagAdded = 1 AND isTrash = 0 AND taskTagName  LIKE 'Office' ORDER BY created_at desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only TaskModel is watched, so renaming a tag with updateTag does not recompute this
        // list; only task writes do.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<TaskModel>>() {
            @Override
            public List<TaskModel> call() throws Exception {
                // Runs the same unbound statement on every recomputation, on Room's query
                // executor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfTaskRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindTime");
                    final int _cursorIndexOfIsWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeek");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReminder");
                    final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
                    final int _cursorIndexOfTaskRemindWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskRemindWeek");
                    final int _cursorIndexOfTaskColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskColorCode");
                    final int _cursorIndexOfTaskTittle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTittle");
                    final int _cursorIndexOfTaskTextList = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextList");
                    final int _cursorIndexOfTaskAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "taskAudioPath");
                    final int _cursorIndexOfCheckBox = CursorUtil.getColumnIndexOrThrow(_cursor, "checkBox");
                    final int _cursorIndexOfIsTagAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTagAdded");
                    final int _cursorIndexOfTaskTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagName");
                    final int _cursorIndexOfTaskTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTagColor");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
                    final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
                    final int _cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
                    final int _cursorIndexOfTaskTextStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTextStyle");
                    final int _cursorIndexOfTaskDisplayWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDisplayWeek");
                    final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TaskModel _item;
                        _item = new TaskModel();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                        _item.setTaskRemindTime(_cursor.getLong(_cursorIndexOfTaskRemindTime));
                        final boolean _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsWeek) != 0;
                        _item.setWeek(_tmp);
                        final boolean _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReminder) != 0;
                        _item.setReminder(_tmp_1);
                        final boolean _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRepeat) != 0;
                        _item.setRepeat(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfTaskRemindWeek)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfTaskRemindWeek);
                        }
                        _item.setTaskRemindWeek(_tmp_3);
                        _item.setTaskColorCode(_cursor.getInt(_cursorIndexOfTaskColorCode));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTaskTittle)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTaskTittle);
                        }
                        _item.setTaskTittle(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfTaskTextList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfTaskTextList);
                        }
                        final List<String> _tmp_6;
                        _tmp_6 = __stringListConverter.splitList(_tmp_5);
                        _item.setTaskTextList(_tmp_6);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfTaskAudioPath)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfTaskAudioPath);
                        }
                        final List<String> _tmp_8;
                        _tmp_8 = __stringListConverter.splitList(_tmp_7);
                        _item.setTaskAudioPath(_tmp_8);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCheckBox)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCheckBox);
                        }
                        final List<String> _tmp_10;
                        _tmp_10 = __stringListConverter.splitList(_tmp_9);
                        _item.setCheckBox(_tmp_10);
                        final boolean _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTagAdded) != 0;
                        _item.setTagAdded(_tmp_11);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfTaskTagName)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfTaskTagName);
                        }
                        _item.setTaskTagName(_tmp_12);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfTaskTagColor)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfTaskTagColor);
                        }
                        _item.setTaskTagColor(_tmp_13);
                        final boolean _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsFavourite) != 0;
                        _item.setFavourite(_tmp_14);
                        final String _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfTaskTag)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getString(_cursorIndexOfTaskTag);
                        }
                        final List<String> _tmp_16;
                        _tmp_16 = __stringListConverter.splitList(_tmp_15);
                        _item.setTaskTag(_tmp_16);
                        final boolean _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
                        _item.setHidden(_tmp_17);
                        final boolean _tmp_18;
                        _tmp_18 = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                        _item.setArchived(_tmp_18);
                        final boolean _tmp_19;
                        _tmp_19 = _cursor.getInt(_cursorIndexOfIsTrash) != 0;
                        _item.setTrash(_tmp_19);
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfTaskTextStyle)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfTaskTextStyle);
                        }
                        _item.setTaskTextStyle(_tmp_20);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfTaskDisplayWeek)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfTaskDisplayWeek);
                        }
                        _item.setTaskDisplayWeek(_tmp_21);
                        // Every column of the row has been copied onto the model before it is
                        // added, in the created_at descending order of the cursor.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the 'Office' statement when the callable is finalized; until then it
                // stays acquired for further recomputations.
                _statement.release();
            }
        });
    }
}
