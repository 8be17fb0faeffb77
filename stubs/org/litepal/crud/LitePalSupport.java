/*
 * Stand-in for the LitePal library (org.litepal): only the members this app calls.
 * Base class of the stored beans; the work is done by Orm.
 */
package org.litepal.crud;

public class LitePalSupport {
    /** Row id once this object is stored (inserted or loaded), 0 before. */
    long savedId;

    /** Inserts the object when not yet stored (setting its id), else updates its row. */
    public boolean save() {
        return Orm.save(this);
    }

    /** Writes this object's columns to the row with the given id; returns the rows changed. */
    public int update(long id) {
        // Writes 0 and false too; LitePal skips default-valued fields.
        return Orm.update(this, id);
    }

    /** Deletes this object's row (and rows pointing at it); 0 when it was never stored. */
    public int delete() {
        if (savedId == 0) {
            return 0;
        }
        int n = Orm.delete(getClass(), savedId);
        savedId = 0;
        return n;
    }
}
