package es.callevik.android.memory;

import android.app.Application;

/**
 * The app's Application, named in the manifest.
 */
public class MemoryApplication extends Application {
}
