/*
 * Static helpers for reading a cursor column and showing a centred short toast.
 */
package com.brivalix;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility {

	/**
	 * Any exception in the read, such as an unknown column or no current row, is swallowed and the
	 * empty default is returned.
	 */
	public static String GetColumnValue (Cursor cur, String ColumnName) {
		String s = "";
		try {
			s = cur.getString(cur.getColumnIndex(ColumnName));	
			
		} catch(Exception ie) {
					
		}
		
		return s;
	}
	
	public static void ShowMessageBox(Context cont, String msg)
	{
		Toast toast = Toast.makeText(cont, msg, Toast.LENGTH_SHORT);
	
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
}
