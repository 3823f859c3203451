/*
 * Wraps the shared OpenHelper to insert into and query the highscore table. open must be called
 * before insert or either query, since db is only assigned there, and close afterwards. Both
 * queries return the same five columns, highest score first. One of them also filters by game
 * type.
 */
package es.callevik.android.memory.bd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 *  Classe per accedir a la taula de Highscores
 *
 */
public class HighScoreSql {

	private SQLiteDatabase db;

	private OpenHelper poh;

	private static String TAG = HighScoreDB.TABLE;
	
	public HighScoreSql(Context context)  {
		// Every HighScoreSql gets the same process-wide helper, so all of them share one
		// underlying connection.
		poh = OpenHelper.getInstance(context);
	}

	public void open() {
		db = poh.getReadableDatabase();
	}

	public void close() {
		// This closes the shared helper itself, not only this object's handle, so it also ends the
		// database that other HighScoreSql objects opened.
		poh.close();

	}

	/**
	 * Insertar scores
	 */
	public long insert(HighScore score){
		ContentValues datos = score.toContentValues();
		Log.e(TAG,"INSERTAMOS Tipo:"+datos.get(HighScoreDB.F_SCORE));
		return db.insert(HighScoreDB.TABLE, null, datos);
	}

	/**
	 * Retornar tots els scores
	 */
	public Cursor returnAllScores(){
		String orderBy = HighScoreDB.F_SCORE + " DESC";	
		return db.query(
				 HighScoreDB.TABLE,
				 new String[] { HighScoreDB.F_KEY_ID, HighScoreDB.F_SCORE, HighScoreDB.F_LEVEL, HighScoreDB.F_NAME, HighScoreDB.F_GAMETYPE },
				 null,null,null,null,orderBy);
	}
	
	/**
	 * Retornar els scores d'un tipus
	 */
	public Cursor returnScores(int type){
		// type is an int, so concatenating it yields a plain numeric condition such as gametype=2.
		String condicion= HighScoreDB.F_GAMETYPE+"="+type;
		
		
		String orderBy = HighScoreDB.F_SCORE + " DESC";	
		Log.e(TAG,	"condicion:"+condicion);
		return db.query(
				 HighScoreDB.TABLE,
				 new String[] { HighScoreDB.F_KEY_ID, HighScoreDB.F_SCORE, HighScoreDB.F_LEVEL, HighScoreDB.F_NAME, HighScoreDB.F_GAMETYPE },
				 condicion,null,null,null,orderBy);
	}
	

	/**
	 * Convertir cursor a HighScore
	 */
	private HighScore cursor2HighScore(Cursor c)  {
		// Rebuilds a HighScore from the cursor's current row. level is not read, and _id is read
		// as an int before being widened to the long objectId.
		HighScore high = new HighScore();

		high.setObjectId(c.getInt(c.getColumnIndex(HighScoreDB.F_KEY_ID)));
		
		high.setScore(c.getInt(c.getColumnIndex(HighScoreDB.F_SCORE)));
	
		high.setName(c.getString(c.getColumnIndex(HighScoreDB.F_NAME)));
		
		high.setGameType(c.getInt(c.getColumnIndex(HighScoreDB.F_GAMETYPE)));
		
		return high;
	}

}
