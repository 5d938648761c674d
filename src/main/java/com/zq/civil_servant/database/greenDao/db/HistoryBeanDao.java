/*
 * Maps HistoryBean to the HISTORY_BEAN table for greenDAO. Properties gives each field its column
 * and ordinal, and createTable and dropTable manage the schema. bindValues writes an entity into a
 * prepared statement, and readEntity rebuilds one from a cursor row. Four things must stay
 * aligned: ordinals 0 to 4, the CREATE TABLE column order, the 1-based bind indexes and the cursor
 * offsets. Adding a field means changing all four together.
 */
package com.zq.civil_servant.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zq.civil_servant.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN".
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property IsLike = new Property(4, Boolean.class, "isLike", false, "IS_LIKE");
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "HISTORY_BEAN" (...).
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"DATE\" TEXT," + // 3: date
                "\"IS_LIKE\" INTEGER);"); // 4: isLike
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Statements are reused, so bindings are cleared first. A null field is then simply
        // skipped and reaches SQLite as NULL, not as a value left over from the previous row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // For example, a new record with a null id binds nothing at index 1, so SQLite assigns
            // the next row id, which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }

        Boolean isLike = entity.getIsLike();
        if (isLike != null) {
            // Booleans are stored as 1 or 0, and null stays NULL.
            stmt.bindLong(5, isLike ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        HistoryBean entity = new HistoryBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when rows
        // from several tables are read together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads back as true, and NULL reads back as null.
        entity.setIsLike(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // Gives the inserted entity its new id, so a later update or delete can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
