/*
 * Maps SubjectBean to the SUBJECT_BEAN table, whose four columns keep one fixed order shared by
 * Properties, createTable, bindValues and readEntity. Writes bind the fields as statement
 * parameters 1 to 4, turning the subject list into JSON text with Gson. Reads take cursor columns
 * offset+0 to offset+3 and parse that JSON back into a list. The row id also serves as the key,
 * and updateKeyAfterInsert writes it into the entity after an insert. Adding a column means
 * changing all four places together.
 */
package are.goodthey.flashafraid.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Type;
import java.util.List;

import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectListBean;

/**
 * DAO for table "SUBJECT_BEAN".
 * DaoConfig finds its Properties by name; column order below must follow their ordinals.
 */
public class SubjectBeanDao extends AbstractDao<SubjectBean, Long> {

    public static final String TABLENAME = "SUBJECT_BEAN";

    public static class Properties {
        /**
         * Ordinals 0 to 3 must match column order; IsSelect is primitive boolean, never null.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Subject_list = new Property(2, String.class, "subject_list", false, "SUBJECT_LIST");
        public static final Property IsSelect = new Property(3, Boolean.TYPE, "isSelect", false, "IS_SELECT");
    }

    // The subject list is kept as its JSON text
    private static final Gson GSON = new Gson();
    /**
     * Keeps the list's element type at runtime, so Gson builds SubjectListBean objects rather than
     * generic maps.
     */
    private static final Type SUBJECT_LIST_TYPE = new TypeToken<List<SubjectListBean>>() {
    }.getType();

    public SubjectBeanDao(DaoConfig config) {
        super(config);
    }

    public SubjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order is the index order that bindValues and readEntity rely on. IS_SELECT
        // can be NOT NULL because the flag is always bound as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SUBJECT_LIST\" TEXT," + // 2: subject_list
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 3: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectBean entity) {
        // Clearing first means a null field is written as NULL instead of keeping an earlier
        // entity's value. A null id is left unbound, so SQLite assigns the next row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        List<SubjectListBean> subject_list = entity.getSubject_list();
        if (subject_list != null) {
            // A list holding one subject with id 3, name "A" and select false becomes
            // [{"id":3,"name":"A","select":false}]. An empty list becomes "[]", which reads back
            // as an empty list, not null.
            stmt.bindString(3, GSON.toJson(subject_list));
        }
        // true is stored as 1 and false as 0; readEntity treats any nonzero value as true.
        stmt.bindLong(4, entity.getIsSelect() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, so a key lookup needs no entity to be built.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubjectBean readEntity(Cursor cursor, int offset) {
        // A NULL subject list column stays null rather than becoming an empty list, and the JSON
        // text is parsed again on every read.
        SubjectBean entity = new SubjectBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : toSubjectList(cursor.getString(offset + 2)), // subject_list
                cursor.getShort(offset + 3) != 0 // isSelect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubjectBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject_list(cursor.isNull(offset + 2) ? null : toSubjectList(cursor.getString(offset + 2)));
        entity.setIsSelect(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SubjectBean entity, long rowId) {
        // rowId is SQLite's row id, which is the _id value because that column is INTEGER PRIMARY
        // KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubjectBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubjectBean entity) {
        // A null id marks an entity that has not been inserted yet. Unlike getKey, this method
        // expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    private static List<SubjectListBean> toSubjectList(String json) {
        // Text "[]" gives an empty list; malformed text makes Gson throw a JsonSyntaxException out
        // of readEntity.
        return GSON.fromJson(json, SUBJECT_LIST_TYPE);
    }
}
