/*
 * Implements TasksDao through DaoQueries, building each Task inline from its id, task_id, start_ts
 * and flags columns.
 */
package com.galrifen.calendar.interfaces;

import androidx.room.RoomDatabase;

import com.galrifen.calendar.models.Task;

/** Hand-written in the shape room-compiler 2.4.2 generates for TasksDao. */
public final class TasksDao_Impl implements TasksDao {
  private final RoomDatabase __db;

  public TasksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Task getTasksForTaskId(long id, long startTS) {
    // Returns the first row for that task and start time, or null; a NULL id stays null.
    return DaoQueries.queryOne(__db, "SELECT * FROM tasks WHERE task_id = ? AND start_ts = ?", c -> new Task(
        c.isNull(c.getColumnIndexOrThrow("id")) ? null : c.getLong(c.getColumnIndexOrThrow("id")),
        c.getLong(c.getColumnIndexOrThrow("task_id")), c.getLong(c.getColumnIndexOrThrow("start_ts")),
        c.getInt(c.getColumnIndexOrThrow("flags"))), id, startTS);
  }

  @Override
  public long insertTask(Task value) {
    // INSERT OR REPLACE overwrites a row with the same id, and a null id gets a new row id from
    // SQLite.
    return DaoQueries.insert(__db, "INSERT OR REPLACE INTO `tasks` (`id`,`task_id`,`start_ts`,`flags`) VALUES (?,?,?,?)",
        value.getId(), value.getTaskId(), value.getStartTS(), value.getFlags());
  }

  @Override
  public void deleteCompletedTask(long id, long startTS) {
    // id is matched against task_id here, not the primary key.
    DaoQueries.execute(__db, "DELETE FROM tasks WHERE task_id = ? AND start_ts = ?", id, startTS);
  }
}
