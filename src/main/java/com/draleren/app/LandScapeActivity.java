package com.draleren.app;

/**
 * The Weex page screen held in landscape (the manifest sets its orientation).
 */
public class LandScapeActivity extends WXPageActivity {
}
