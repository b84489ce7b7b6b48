// Stand-in for the Tingyun/NBS agent (com.networkbench.agent.impl), not served by Maven Central: hands on to
// SQLiteDatabase.rawQuery.
package com.networkbench.agent.impl.instrumentation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {
    public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }
}
