/*
 * Copies a database file bundled in the app's assets to the app's database path, then opens that
 * copy read-only by its path. createDataBase() must run before openDataBase(), because opening
 * reads only that path and creates nothing. close() shuts the handle that openDataBase() stored,
 * then anything the helper itself holds.
 */
package com.brivalix;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prepackaged dictionary database. On first use createDataBase() copies it from the
 * app's assets into the app's database path, where SQLiteOpenHelper looks for it.
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
    private static final String DB_NAME = "balikamus.db";

    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context)
    {
        // Version 1 with empty onCreate and onUpgrade means that if the helper itself opens the
        // file, it makes no tables and migrates nothing.
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    public void createDataBase() throws IOException
    {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        // An existing file is left as it is, so the copy runs only when nothing is at that path
        // yet.
        if (dbFile.exists())
        {
            return;
        }
        // The database directory may not exist before any database has been opened, and
        // FileOutputStream cannot create missing parent directories.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
                OutputStream out = new FileOutputStream(dbFile))
        {
            // The asset is copied in 8192-byte chunks, and only the bytes actually read are
            // written: a 20000-byte file is written as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDataBase() throws SQLException
    {
        // No cursor factory is passed, and the read-only flag means queries work but writes
        // through this handle fail.
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close()
    {
        // The null check lets close() run before openDataBase() or twice in a row without error.
        if (mDataBase != null)
        {
            mDataBase.close();
            mDataBase = null;
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The tables come with the copied database.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
