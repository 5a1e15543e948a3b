// Stand-in for Room's CursorUtil.getColumnIndexOrThrow.
package cursor;

import android.database.Cursor;

public final class CursorColumns {
    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index < 0) index = cursor.getColumnIndex("`" + name + "`");
        // Room's version also matches a column by name suffix on API 25 and below; this stub does
        // not.
        if (index < 0) throw new IllegalArgumentException("column '" + name + "' does not exist");
        return index;
    }
}
