/*
 * Holds the state of one game, namely the grid size, time, turn, score, hits, name and type, and
 * saves or restores it in the app's default SharedPreferences under the public key names. Calling
 * guardarPartida and then recuperarPartida round-trips seven values. type is held only in memory,
 * because neither method reads or writes it. prefs is fetched lazily from the first Context given
 * and then reused.
 */
package es.callevik.android.memory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Partida {		
	/**
	 * Keys under which guardarPartida stores each field and recuperarPartida reads it back.
	 */
	public static String CARTES_HORITZONTALS="cartes_horitzontals";
	public static String  CARTES_VERTICALS="cartes_verticals";
	public static String  TEMPS="temps";
	public static String  TORN="torn";
	public static String  PUNTUACIO="puntuacio";
	public static String  ENCERTS="encerts";
	public static String  NOM="nom";
	
	private int cartesHoritzontals;
	private int cartesVerticals;
	private int temps;
	private int torn;
	private int puntuacio;
	private int encerts;
	private String nom;
	private int type;
	
	private SharedPreferences prefs;
	
	public int getCartesVerticals() {
		return cartesVerticals;
	}
	public void setCartesVerticals(int cartesVerticals) {
		this.cartesVerticals = cartesVerticals;
	}
	public int getCartesHoritzontals() {
		return cartesHoritzontals;
	}
	public void setCartesHoritzontals(int cartesHoritzontals) {
		this.cartesHoritzontals = cartesHoritzontals;
	}
	public int getTemps() {
		return temps;
	}
	public void setTemps(int temps) {
		this.temps = temps;
	}
	public int getTorn() {
		return torn;
	}
	public void setTorn(int torn) {
		this.torn = torn;
	}
	public int getPuntuacio() {
		return puntuacio;
	}
	public void setPuntuacio(int puntuacio) {
		this.puntuacio = puntuacio;
	}
	public int getEncerts() {
		return encerts;
	}
	public void setEncerts(int encerts) {
		this.encerts = encerts;
	}
	public String getNom() {
		return nom;
	}
	public void setNom(String nom) {
		this.nom = nom;
	}

	/**
	 * When a key is missing, the defaults are a 1 by 1 grid, the name "na" and zero for the time,
	 * turn, score and hits.
	 */
	public void recuperarPartida(Context ctx) {
		if (prefs ==null) {prefs = PreferenceManager.getDefaultSharedPreferences (ctx);}
		
		cartesHoritzontals = prefs.getInt(CARTES_HORITZONTALS, 1);
		cartesVerticals = prefs.getInt(CARTES_VERTICALS, 1);
		encerts = prefs.getInt(ENCERTS, 0);
		nom = prefs.getString(NOM, "na");
		puntuacio = prefs.getInt(PUNTUACIO, 0);
		temps = prefs.getInt(TEMPS, 0);
		torn = prefs.getInt(TORN, 0);	
	}

	public void guardarPartida(Context ctx) {
		if (prefs ==null) {prefs = PreferenceManager.getDefaultSharedPreferences (ctx);}
        SharedPreferences.Editor editor = prefs.edit();
		
		
		editor.putInt(CARTES_HORITZONTALS, cartesHoritzontals);
		editor.putInt(CARTES_VERTICALS, cartesVerticals);
		editor.putInt(ENCERTS, encerts);
		editor.putString(NOM, nom);
		editor.putInt(PUNTUACIO, puntuacio);
		editor.putInt(TEMPS, temps);
		editor.putInt(TORN, torn);	
       
        // commit writes synchronously, so the values are stored by the time this method returns.
        editor.commit();
		
	}
	
	/**
	 * Turns and hits grow by one per call, with no upper bound or reset in this class.
	 */
	public void afegirUnTorn(){
		torn++;		
	}
	
	public void afegirUnEncert(){
		encerts++;		
	}
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
