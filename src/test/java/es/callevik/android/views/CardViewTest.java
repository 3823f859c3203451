/*
 * Checks CardView with real image data: bundled faces loaded through DrawablesContentAccess, a
 * card that flips to its face and back, and a card built from a file path. Native graphics mode
 * gives bitmaps with real pixels, and a shadow lets MediaStore decode the file for the path case.
 */
package es.callevik.android.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import es.melteren.android.contingut.ContentImage;
import es.melteren.android.contingut.DrawablesContentAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardViewTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh plain activity to host
     * its cards and give them a context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aBundledImageIsTheFaceOfACardThatFlipsUpAndBack() {
        // 15 of the 16 faces, each 64x64 decoded at half size.
        List<ContentImage> images = new DrawablesContentAccess().listOfImages(activity, 15, 2);
        // The set counts distinct names: 15 images with 15 names means no face was handed out
        // twice.
        Set<String> names = new HashSet<String>();
        for (ContentImage image : images) {
            assertEquals(32, image.getBitmap().getWidth());
            names.add(image.getName());
        }
        assertEquals(15, images.size());
        assertEquals(15, names.size());

        CardView card = new CardView(activity, images.get(0).getBitmap(), 40);
        // Attaching the card lets its flip run; one second on the main looper then lets the flip
        // end before the drawable is checked.
        activity.setContentView(card);
        card.setFaceVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(card.getFace(), card.getDrawable());
        card.setFaceVisible(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(card.getBack(), card.getDrawable());
    }

    /** Robolectric answers getBitmap with a blank bitmap: this shadow runs Android's own code. */
    @Implements(MediaStore.Images.Media.class)
    public static class AndroidsGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return reflector(Media.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface Media {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }

    @Test
    @Config(shadows = AndroidsGetBitmap.class)
    public void aCardFromAnImagePathShowsThatImageAndAPathWithNoFileGivesNoFace() throws Exception {
        // Writes an 8 by 8 all-green PNG to the cache directory, giving the path constructor a
        // file it can read.
        File file = new File(activity.getCacheDir(), "art.png");
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CardView card = new CardView(activity, file.getPath(), 20);
        // Pixel (10, 10) lies outside the 8 by 8 source, so this also expects the face bitmap to
        // be larger than the file's image, with green at that point.
        assertEquals(Color.GREEN, ((BitmapDrawable) card.getFace()).getBitmap().getPixel(10, 10));
        // A path to no file gives a card with no face rather than an exception.
        assertNull(new CardView(activity, file.getPath() + ".none", 20).getFace());
    }
}
