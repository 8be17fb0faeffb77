/*
 * Stand-in for the LitePal library (org.litepal): only the members this app calls.
 * Internal engine of the stand-in (not a LitePal class): maps the beans to SQLite tables by
 * reflection and runs every statement under one lock, with values bound as parameters.
 * Table = lower-case simple class name; "id" INTEGER PRIMARY KEY (no AUTOINCREMENT, so ids
 * restart at 1 on an emptied table); a column per non-static field of simple type, named like
 * the field in lower case; a field of another model type is stored as <type>_id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Orm {
    private static final Object LOCK = new Object();
    private static final List<Class<?>> mapped = new ArrayList<>();
    private static final Map<Class<?>, Table> tables = new HashMap<>();
    private static SQLiteDatabase db;

    private Orm() {
    }

    /** Reads assets/litepal.xml (dbname, version, mapping classes), opens the database, creates the tables. */
    public static void open(Context context) {
        synchronized (LOCK) {
            String name = "litepal";
            int version = 1;
            mapped.clear();
            tables.clear();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = p.getAttributeValue(null, "value");
                    switch (p.getName()) {
                        case "dbname": name = value; break;
                        case "version": version = Integer.parseInt(value); break;
                        case "mapping":
                            mapped.add(Class.forName(p.getAttributeValue(null, "class"), false, context.getClassLoader()));
                            break;
                        default: break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            db = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                }

                // When the version in litepal.xml goes up, SQLiteOpenHelper calls this empty
                // onUpgrade, so nothing in the database changes, unlike LitePal, which upgrades
                // the tables to match the mapped classes. table() then runs only CREATE TABLE IF
                // NOT EXISTS, so a field added to a class that already has a table never gets a
                // column.
                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            for (Class<?> c : mapped) {
                table(c);
            }
        }
    }

    /** Rows of the class matching conditions, ordered by order (then id), or by id when order is null. */
    public static <T> List<T> find(Class<T> c, String order, String... conditions) {
        synchronized (LOCK) {
            Table t = table(c);
            String sql = "SELECT * FROM \"" + t.name + "\"" + where(conditions)
                    + " ORDER BY " + (order == null ? "" : order + ", ") + "\"id\"";
            List<T> list = new ArrayList<>();
            try (Cursor cur = db.rawQuery(sql, args(conditions))) {
                while (cur.moveToNext()) {
                    list.add(c.cast(t.load(cur)));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }

    public static int count(Class<?> c) {
        synchronized (LOCK) {
            return (int) DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM \"" + table(c).name + "\"", null);
        }
    }

    /** Insert when not stored yet (then sets the id), else update of its row; false on failure. */
    static boolean save(LitePalSupport m) {
        synchronized (LOCK) {
            try {
                Table t = table(m.getClass());
                Map<String, Object> values = t.values(m);
                if (m.savedId > 0) {
                    set(t.name, values, "\"id\" = ?", m.savedId);
                    return true;
                }
                String sql = "INSERT INTO \"" + t.name + "\" DEFAULT VALUES";
                if (!values.isEmpty()) {
                    String[] marks = new String[values.size()];
                    Arrays.fill(marks, "?");
                    sql = "INSERT INTO \"" + t.name + "\" (\"" + String.join("\", \"", values.keySet())
                            + "\") VALUES (" + String.join(", ", marks) + ")";
                }
                long id;
                try (SQLiteStatement s = statement(sql, values.values().toArray())) {
                    id = s.executeInsert();
                }
                if (id < 0) {
                    return false;
                }
                m.savedId = id;
                if (t.id != null) {
                    t.id.set(m, t.id.getType() == int.class ? (Object) (int) id : (Object) id);
                }
                return true;
            } catch (Exception e) {
                Log.e("LitePal", "save " + m.getClass().getSimpleName(), e);
                return false;
            }
        }
    }

    static int update(LitePalSupport m, long id) {
        synchronized (LOCK) {
            Table t = table(m.getClass());
            try {
                return set(t.name, t.values(m), "\"id\" = ?", id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends LitePalSupport> void saveAll(Collection<T> models) {
        synchronized (LOCK) {
            db.beginTransaction();
            try {
                for (T m : models) {
                    save(m);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public static int updateAll(Class<?> c, ContentValues contentValues, String... conditions) {
        synchronized (LOCK) {
            Map<String, Object> values = new LinkedHashMap<>();
            for (String key : contentValues.keySet()) {
                values.put(key, contentValues.get(key));
            }
            return set(table(c).name, values, conditions.length == 0 ? null : conditions[0],
                    (Object[]) args(conditions));
        }
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        synchronized (LOCK) {
            return exec("DELETE FROM \"" + table(c).name + "\"" + where(conditions), (Object[]) args(conditions));
        }
    }

    /** Deletes the row and, in every mapped table, the rows whose association field of type c points at it. */
    public static int delete(Class<?> c, long id) {
        synchronized (LOCK) {
            int n = 0;
            for (Class<?> k : mapped) {
                for (Map.Entry<String, Field> link : table(k).links.entrySet()) {
                    if (link.getValue().getType() == c) {
                        n += exec("DELETE FROM \"" + table(k).name + "\" WHERE \"" + link.getKey() + "\" = ?", id);
                    }
                }
            }
            return n + exec("DELETE FROM \"" + table(c).name + "\" WHERE \"id\" = ?", id);
        }
    }

    private static int set(String table, Map<String, Object> values, String where, Object... whereArgs) {
        if (values.isEmpty()) {
            return 0;
        }
        List<Object> args = new ArrayList<>(values.values());
        args.addAll(Arrays.asList(whereArgs));
        return exec("UPDATE \"" + table + "\" SET \"" + String.join("\" = ?, \"", values.keySet()) + "\" = ?"
                + (where == null || where.isEmpty() ? "" : " WHERE " + where), args.toArray());
    }

    private static int exec(String sql, Object... args) {
        try (SQLiteStatement s = statement(sql, args)) {
            return s.executeUpdateDelete();
        }
    }

    private static SQLiteStatement statement(String sql, Object[] args) {
        SQLiteStatement s = db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            if (v == null) {
                s.bindNull(i + 1);
            } else if (v instanceof Boolean) {
                s.bindLong(i + 1, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                s.bindDouble(i + 1, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                s.bindLong(i + 1, ((Number) v).longValue());
            } else if (v instanceof byte[]) {
                s.bindBlob(i + 1, (byte[]) v);
            } else {
                s.bindString(i + 1, v.toString());
            }
        }
        return s;
    }

    private static String where(String[] conditions) {
        return conditions.length == 0 || conditions[0] == null || conditions[0].isEmpty()
                ? "" : " WHERE " + conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length < 2 ? new String[0] : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static Table table(Class<?> c) {
        Table t = tables.get(c);
        if (t == null) {
            t = new Table(c);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + t.name + "\" (\"id\" INTEGER PRIMARY KEY");
            Map<String, String> columns = new LinkedHashMap<>();
            for (Map.Entry<String, Field> f : t.fields.entrySet()) {
                columns.put(f.getKey(), sqlType(f.getValue().getType()));
            }
            for (String link : t.links.keySet()) {
                columns.put(link, "INTEGER");
            }
            for (Map.Entry<String, String> col : columns.entrySet()) {
                sql.append(", \"").append(col.getKey()).append("\" ").append(col.getValue());
            }
            db.execSQL(sql.append(")").toString());
            tables.put(c, t);
        }
        return t;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return type == byte[].class ? "BLOB" : null;
    }

    /** Reflection map of one model class. */
    private static final class Table {
        final String name;
        final Constructor<?> constructor;
        Field id;
        /** column -> field of simple type (without id) */
        final Map<String, Field> fields = new LinkedHashMap<>();
        /** <type>_id column -> field holding another model */
        final Map<String, Field> links = new LinkedHashMap<>();

        Table(Class<?> c) {
            name = c.getSimpleName().toLowerCase(Locale.ROOT);
            try {
                constructor = c.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(c + " needs a no-arg constructor", e);
            }
            constructor.setAccessible(true);
            for (Class<?> k = c; k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                        continue;
                    }
                    String column = f.getName().toLowerCase(Locale.ROOT);
                    if (LitePalSupport.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        links.put(f.getType().getSimpleName().toLowerCase(Locale.ROOT) + "_id", f);
                    } else if (sqlType(f.getType()) != null) {
                        f.setAccessible(true);
                        if (column.equals("id")) {
                            id = f;
                        } else {
                            fields.put(column, f);
                        }
                    }
                }
            }
        }

        /** Column values to write: null fields are left out; a stored association overrides a plain field. */
        Map<String, Object> values(LitePalSupport m) throws IllegalAccessException {
            Map<String, Object> values = new LinkedHashMap<>();
            for (Map.Entry<String, Field> f : fields.entrySet()) {
                Object v = f.getValue().get(m);
                if (v != null) {
                    values.put(f.getKey(), v);
                }
            }
            for (Map.Entry<String, Field> link : links.entrySet()) {
                LitePalSupport other = (LitePalSupport) link.getValue().get(m);
                if (other != null && other.savedId > 0) {
                    values.put(link.getKey(), other.savedId);
                }
            }
            return values;
        }

        /** A new instance filled from the cursor's row, counted as stored. */
        LitePalSupport load(Cursor cur) throws ReflectiveOperationException {
            LitePalSupport m = (LitePalSupport) constructor.newInstance();
            for (int i = 0; i < cur.getColumnCount(); i++) {
                String column = cur.getColumnName(i);
                Field f = column.equals("id") ? id : fields.get(column);
                if (column.equals("id")) {
                    m.savedId = cur.getLong(i);
                }
                if (f == null || cur.isNull(i)) {
                    continue;
                }
                Class<?> type = f.getType();
                if (type == int.class) {
                    f.setInt(m, cur.getInt(i));
                } else if (type == long.class) {
                    f.setLong(m, cur.getLong(i));
                } else if (type == short.class) {
                    f.setShort(m, cur.getShort(i));
                } else if (type == boolean.class) {
                    f.setBoolean(m, cur.getLong(i) == 1);
                } else if (type == float.class) {
                    f.setFloat(m, cur.getFloat(i));
                } else if (type == double.class) {
                    f.setDouble(m, cur.getDouble(i));
                } else if (type == String.class) {
                    f.set(m, cur.getString(i));
                } else {
                    f.set(m, cur.getBlob(i));
                }
            }
            return m;
        }
    }
}
