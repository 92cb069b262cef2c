/*
 * Drives a self-playing BubbleBoardThread from the wallpaper lifecycle. The constructor loads
 * settings, builds the thread on this engine's surface holder and makes the engine its progress
 * listener, so each progress report resets the board. Surface callbacks switch drawing on and off
 * and pass the new size, and visibility pauses or resumes the thread.
 */
package ads;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import bubblepop.view.BubbleBoardThread;
import bubblepop.view.ProgressListener;
import settings.GameSettings;

/**
 * Live-wallpaper engine: a classic board that plays itself on the wallpaper surface, runs while
 * visible and starts a new board whenever one is finished.
 */
public final class GameWallpaperEngine extends WallpaperService.Engine implements ProgressListener {
    public final BubbleBoardThread game;

    public GameWallpaperEngine(WallpaperService service) {
        // An inner-class Engine needs its enclosing WallpaperService instance, and the qualified
        // super call passes it.
        service.super();
        GameSettings.instance.load(service);
        game = new BubbleBoardThread(service, getSurfaceHolder());
        game.autoPlay = true;
        game.progressListener = this;
    }

    @Override
    public void onProgress(int score, boolean userMove) {
        // Every progress report, whatever its score or userMove, replaces the board through
        // setBoard(null, false).
        game.setBoard(null, false);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        game.setDrawEnabled(true);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        game.setViewSize(width, height);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            game.resume();
        } else {
            game.pause();
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // The thread is paused and stops drawing while the surface still exists, and only then
        // does the superclass handle the surface's destruction.
        game.pause();
        game.setDrawEnabled(false);
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        game.pause();
        super.onDestroy();
    }
}
