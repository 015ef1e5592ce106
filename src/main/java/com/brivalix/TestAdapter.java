/*
 * Runs read-only queries on the english_bali table for the search and detail screens. Callers
 * create it, call createDatabase and then open, which leaves a readable handle in mDb, run GetList
 * or GetRecord, and call close. DataBaseHelper does the file and connection work. Each query
 * method returns a cursor already moved to its first row, and SQL errors are logged and rethrown.
 */
package com.brivalix;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter 
{
    protected static final String TAG = "DataAdapter";

    private final Context mContext;
    /**
     * Null until open runs, so a query made before open fails.
     */
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;

    public TestAdapter(Context context) 
    {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);
    }

    public TestAdapter createDatabase() throws SQLException 
    {
        try 
        {
            mDbHelper.createDataBase();
        } 
        catch (IOException mIOException) 
        {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            // An IOException becomes an Error, which a caller's catch of Exception does not catch.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public TestAdapter open() throws SQLException 
    {
        try 
        {
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } 
        catch (SQLException mSQLException) 
        {
            Log.e(TAG, "open >>"+ mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public void close() 
    {
        mDbHelper.close();
    }


    public Cursor getTestData() 
    {
        try 
        {
        	
            String sql ="select id, english,bali_alpha,bali_aksara,indonesian,sound_file,sound_active from english_bali";

            Cursor mCur = mDb.rawQuery(sql, null);
            if (mCur!=null)
            {
                // The cursor is returned already on its first row, so callers can read it without
                // moving it; on an empty result it sits after the last row.
                mCur.moveToNext();
            }
            return mCur;
        } 
        catch (SQLException mSQLException) 
        {
            Log.e(TAG, "getTestData >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }
    
    public Cursor GetList(String inpString) 
    {
        try 
        {
        	// At most 35 rows come back, so very broad terms show only the first 35 in
        	// alphabetical order.
        	int limitRecords = 35; 
        	// Words are counted by spaces; split drops trailing empty strings, so "dog " counts as
        	// one word and its pattern keeps the space, giving %dog %.
        	int countSpace = inpString.split(" ").length - 1;
        	
        	String subSql = "";
        	// search words are bound as parameters
        	List<String> args = new ArrayList<String>();
        	if(countSpace == 0) {
        		
        		subSql = "lower(english) like ? ";
        		args.add("%"+inpString+"%");
        	
        	} else {
        		
        		// Words are OR-ed, so "big dog" gives two like clauses with args %big% and %dog%.
        		// The empty words that a leading or doubled space leaves are skipped, as %% would
        		// match every row.
        		String inpArr [] = inpString.split(" ");
        		
        		for(int i=0; i<inpArr.length; i++) {
        			if(inpArr[i].equals("")) continue;
        			if(subSql.equals("")) {
        				subSql = "lower(english) like ? ";
        			} else {
        				subSql += "or lower(english) like ? ";
        			}
        			args.add("%"+inpArr[i]+"%");
        		}
        		
        	}
        	
            String sql ="select id, english,bali_alpha,bali_aksara,indonesian,sound_file,sound_active from english_bali where " 
            		+ subSql + "order by english asc limit " + limitRecords;

            // The patterns are bound as arguments, one per like clause in the same order, so
            // quotes in the input need no escaping.
            Cursor mCur = mDb.rawQuery(sql, args.toArray(new String[0]));
            if (mCur!=null)
            {
                mCur.moveToNext();
            }
            return mCur;
        } 
        catch (SQLException mSQLException) 
        {
            Log.e(TAG, "getTestData >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }
    
    public Cursor GetRecord(String inpString) 
    {
        try 
        {
        	
            String sql ="select id, english,bali_alpha,bali_aksara,indonesian,sound_file,sound_active from english_bali where id=?";

            // The id is bound as an argument; String.valueOf turns a null id into the text "null".
            Cursor mCur = mDb.rawQuery(sql, new String[] { String.valueOf(inpString) });
            if (mCur!=null)
            {
                mCur.moveToNext();
            }
            return mCur;
        } 
        catch (SQLException mSQLException) 
        {
            Log.e(TAG, "getTestData >>"+ mSQLException.toString());
            throw mSQLException;
        }
    }


}
