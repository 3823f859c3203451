/*
 * Builds one high-score record from a finished Partida and saves it through HighScoreSql.
 * guardarNuevoDesdePartida copies type, name and score, turns the type into a localized level
 * label, then opens the table, inserts the record and closes it. toContentValues is the bridge to
 * SQLite: it maps the fields onto the HighScoreDB column names.
 */
package es.callevik.android.memory.bd;

import android.content.ContentValues;
import android.content.Context;

import es.callevik.android.memory.ConstantsApplication;
import es.callevik.android.memory.Partida;
import es.callevik.android.memory.R;

public class HighScore   {

	private int score;
	
	private String name;
	
	private int gameType;
	
	/**
	 * Row id read back from _id; it is never written by toContentValues.
	 */
	private long objectId;

	private String level;
	
	
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getGameType() {
		return gameType;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}

	public long getObjectId() {
		return objectId;
	}

	public void setObjectId(long objectId) {
		this.objectId = objectId;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}


	public HighScore() {

	}

	public void partidaToHighScores(Partida p){
		
		
	}
	
	/**
	 * Retorna un registre amb les dades per insert o update en SQLITE
	 */
	public ContentValues toContentValues(){
		// _id is left out, so an insert lets SQLite assign the key instead of reusing objectId.
		ContentValues cv = new ContentValues();
		
		cv.put(HighScoreDB.F_SCORE, getScore());
		cv.put(HighScoreDB.F_LEVEL, getLevel());
		cv.put(HighScoreDB.F_NAME, getName());
		cv.put(HighScoreDB.F_GAMETYPE, getGameType());
		return cv;
	}
	
	/**
	 * Agafa una partida i en desa la puntuacio 
	 */
	public static void guardarNuevoDesdePartida(Context ctx, Partida partida){
	
		
		HighScoreSql sql = new HighScoreSql(ctx);
		
		HighScore hs = new HighScore();
		
		hs.setGameType(partida.getType());

		hs.setName(partida.getNom());
		hs.setScore(partida.getPuntuacio());
		

		// The level label comes from comparing the game type with the three LEVEL constants. A
		// type matching none leaves nameLevel null, which is stored as NULL in the level column.
		String nameLevel = null;
		if(partida.getType()==ConstantsApplication.LEVEL_EASY){
			nameLevel = ctx.getResources().getString(R.string.easy);
		} else if(partida.getType()==ConstantsApplication.LEVEL_MEDIUM){
			nameLevel = ctx.getResources().getString(R.string.medium);
		} else if(partida.getType()==ConstantsApplication.LEVEL_HARD){
			nameLevel = ctx.getResources().getString(R.string.hard);
		}
		

		hs.setLevel(nameLevel);
		

	
		// open must come before insert because HighScoreSql only sets its database there. close
		// releases the shared helper.
		sql.open();
		sql.insert(hs);
		sql.close();

		
	}
	
}
