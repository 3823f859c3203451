/*
 * Runs MediaAccess against a media provider registered under the "media" authority, filled before
 * each test with two albums and three songs, two of them marked as music. The provider subclass
 * records every cursor opened on the albums uri, so a test can check that looking up album art
 * closes them. The tests cover the song list with its art lookups, the album list, and which
 * external storage states count as readable.
 */
package es.melteren.android.contingut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaAccessTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set again in musicLibrary before each test, so albumCursors starts empty for every test.
     */
    private AlbumQueriesKept provider;

    /** Keeps the cursors that the albums are read through. */
    public static class AlbumQueriesKept extends MediaProvider {
        final List<Cursor> albumCursors = new ArrayList<Cursor>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
            // Only album queries are kept and song queries pass through untouched, so the count
            // checked in the first test covers album lookups alone.
            if (uri.equals(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI)) {
                albumCursors.add(c);
            }
            return c;
        }
    }

    @Before
    public void musicLibrary() {
        // Registers the provider under "media" so that the resolver inserts in album and song
        // reach it.
        provider = Robolectric.setupContentProvider(AlbumQueriesKept.class, "media");
        album(7, "/music/art7.png");
        album(8, "/music/art8.png");
        song("Cancó", 1, 7);
        song("Ringtone", 0, 8);
        // Album 9 is never inserted, so "Tornada" has no art, and "Ringtone" has is_music 0, which
        // leaves it out of the song list.
        song("Tornada", 1, 9);
    }

    private void album(long id, String art) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Albums._ID, id);
        values.put(MediaStore.Audio.Albums.ALBUM_ART, art);
        context.getContentResolver().insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, values);
    }

    private void song(String title, int music, long albumId) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.IS_MUSIC, music);
        values.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void songsAreTheMusicAndEachGivesItsAlbumArt() {
        Cursor songs = MediaAccess.llistaDeCancons(context);
        assertEquals(2, songs.getCount());
        MediaAccess.establirIndexDeColumnesDelCursor(songs);
        songs.moveToFirst();
        assertEquals("Cancó", songs.getString(songs.getColumnIndex(MediaStore.Audio.Media.TITLE)));
        assertEquals("/music/art7.png", MediaAccess.getImageFromAlbum(context, songs));
        songs.moveToNext();
        // Album 9 is not in the library.
        assertNull(MediaAccess.getImageFromAlbum(context, songs));
        // Two lookups were made, one that found art and one that found no row, and both cursors
        // must be closed.
        assertEquals(2, provider.albumCursors.size());
        for (Cursor album : provider.albumCursors) {
            assertTrue(album.isClosed());
        }
    }

    @Test
    public void listOfContentGivesEachAlbumWithItsArt() {
        List<ContentEntity> albums = new MediaAccess().listOfContent(context);
        assertEquals(2, albums.size());
        // Index 1 is expected to be album 8, which was inserted after album 7.
        assertEquals("8", albums.get(1).getIdEntity());
        assertEquals("/music/art8.png", albums.get(1).getSource());
    }

    @Test
    public void externalStorageIsReadableWhenMountedEvenReadOnly() {
        // Removed storage is unreadable, while both mounted states, read-only included, pass.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(MediaAccess.checkExternalStorage());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(MediaAccess.checkExternalStorage());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(MediaAccess.checkExternalStorage());
    }
}
