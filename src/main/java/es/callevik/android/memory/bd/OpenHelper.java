package es.callevik.android.memory.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * One instance per process, so every HighScoreSql shares the same helper and database connection.
 */
public class OpenHelper extends SQLiteOpenHelper{

	public static final String DATABASE_NAME = "musicquiz";
	public static final int DATABASE_VERSION = 1;


	private static OpenHelper INSTANCE = null;


	private OpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	/**
	 * Crea una instància única del objecte
	 */
	private synchronized static void createInstance(Context context) {  
		// The lock plus this second check mean that two threads racing through
		// getInstance(Context) create only one helper.
		if (OpenHelper.getInstance() == null) { 
			// Keeps the Context given on the first call. Contexts passed later are ignored.
			setInstance(new OpenHelper(context));
		}
	}
	
	public static OpenHelper getInstance(Context context) {
		// Try to use singleton instance

		if (getInstance() == null) {
			createInstance(context);
		}
		return getInstance();

	}
	
	
	
	public static OpenHelper getInstance() {
		return INSTANCE;
	}


	public static void setInstance(OpenHelper instance) {
		INSTANCE = instance;
	}

	/**
	 * Impedix que cridi al clone directament
	 */
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException(); 
	}


	// Method is called during creation of the database
	@Override
	public void onCreate(SQLiteDatabase database) {	
		database.execSQL(HighScoreDB.CREATE_TABLE);
	}

	// Method is called during an upgrade of the database,
	@Override
	public void onUpgrade(SQLiteDatabase database,int oldVersion,int newVersion){
		Log.w("ITEMS", "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");

		// Any change to DATABASE_VERSION drops the highscore table and all stored scores before
		// recreating it.
		database.execSQL("DROP TABLE IF EXISTS "+HighScoreDB.TABLE);
		onCreate(database);
	}


}
