package com.renletix.obnetec.alvizo.widget;

import android.content.ContentResolver;
import android.content.res.Resources;

/**
 * What the crop controller needs from its host screen: reading the picked image and the file
 * name text.
 */
public interface CropContext {
    ContentResolver getContentResolver();

    Resources getResources();
}
