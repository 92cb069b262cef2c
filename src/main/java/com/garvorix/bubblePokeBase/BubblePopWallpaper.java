/*
 * Live wallpaper service that creates a new GameWallpaperEngine, built on this service, for each
 * engine request.
 */
package com.garvorix.bubblePokeBase;

import android.service.wallpaper.WallpaperService;

import ads.GameWallpaperEngine;

public class BubblePopWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new GameWallpaperEngine(this);
    }

}
