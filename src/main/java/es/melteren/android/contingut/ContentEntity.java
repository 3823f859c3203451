package es.melteren.android.contingut;

/**
 * Una entitat de contingut és qualsevol contenidor de continguts com pot ser un 
 * àlbum.
 */
public interface ContentEntity {
	/**
	 * For albums, getSource returns the album-art path read from MediaStore.
	 */
	public String getIdEntity();
	public String getSource();
}
