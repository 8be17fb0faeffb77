/*
 * Stand-in for the LitePal library (org.litepal): only the members this app calls.
 * Static entry points; the work is done by org.litepal.crud.Orm over android.database.sqlite.
 * conditions: conditions[0] is a WHERE clause with ? placeholders, the rest are its arguments.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Orm;

import java.util.Collection;
import java.util.List;

public class LitePal {

    /** Opens (or creates) the database named in assets/litepal.xml and its tables. */
    public static void initialize(Context context) {
        // Opens the database and creates every table at once; LitePal's initialize only keeps the
        // context and opens on first use.
        Orm.open(context);
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static Query order(String order) {
        return new Query(new String[0]).order(order);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = Orm.find(modelClass, null, "\"id\" = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every row, by id. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return Orm.find(modelClass, null);
    }

    public static int count(Class<?> modelClass) {
        return Orm.count(modelClass);
    }

    /** Saves each model in order, in one transaction. */
    public static <T extends LitePalSupport> void saveAll(Collection<T> models) {
        Orm.saveAll(models);
    }

    /** Sets the given columns on the matching rows; returns the rows changed. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Orm.updateAll(modelClass, values, conditions);
    }

    /** Deletes the matching rows (all rows without conditions); returns the rows deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Orm.deleteAll(modelClass, conditions);
    }

    /** Deletes the row with this id and the rows that point at it through an association. */
    public static int delete(Class<?> modelClass, long id) {
        return Orm.delete(modelClass, id);
    }

    /** A query being built: where(...) and order(...), run by find. */
    public static class Query {
        private final String[] conditions;
        private String order;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public Query order(String order) {
            this.order = order;
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return Orm.find(modelClass, order, conditions);
        }
    }
}
