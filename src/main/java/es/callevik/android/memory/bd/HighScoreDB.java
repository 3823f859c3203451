/*
 * Holds the highscore table and column names and the DDL that OpenHelper runs when it creates the
 * database.
 */
package es.callevik.android.memory.bd;

public class HighScoreDB  {

	
	public final static String TABLE = "highscore";
	
	/**
	 * Android's CursorAdapter requires a column named _id, which the high-score list relies on.
	 */
	public static final String F_KEY_ID = "_id";
	
	public static final String F_SCORE = "score";
	
	public static final String F_LEVEL = "level";
	
	public static final String F_NAME = "name";
	
	public static final String F_GAMETYPE = "gametype";
	
	
	public static final String CREATE_TABLE = 
		"CREATE TABLE " + TABLE + " (" + 
		F_KEY_ID + " INTEGER PRIMARY KEY, " +
		F_SCORE + " INTEGER, "  + 
		F_LEVEL + " TEXT, "  + 
		F_NAME + " TEXT, "  + 
		F_GAMETYPE + " INTEGER " +
		
		 " ); ";

}
