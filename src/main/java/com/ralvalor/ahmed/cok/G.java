package com.ralvalor.ahmed.cok;

import android.app.Application;

/**
 * The application class that the manifest names; MainActivity reaches it through
 * getApplicationContext().
 */
public class G extends Application {
}
